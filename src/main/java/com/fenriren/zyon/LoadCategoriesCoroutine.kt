/*
 * Applies a newly loaded category list to the activity, refreshes counts, adapter and visibility,
 * then starts the first category selection in the background.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.LoadingState
import unnamed.launchSafely

fun loadCategoriesCoroutine(activity: SeriesActivity, categories: List<Category>): Job {
    activity.categories = categories
    activity.currentLoadingState = LoadingState.CATEGORIES_LOADED

    // Series cached for earlier categories are cleared first, so old lists don't outlive the new
    // categories.
    activity.seriesCache.clear()
    activity.updateCategoryCountsFromUi(false)

    activity.categoryAdapter.submitCategories(activity.categories, false)
    activity.resetBackdrop()
    activity.setProgressVisible(false)
    activity.updateSeriesVisibility()
    // Starts on IO; loadFirstContentCoroutine switches to Main itself before selecting.
    return activity.launchSafely("SeriesActivity", Dispatchers.IO) {
        loadFirstContentCoroutine(activity)
    }
}
