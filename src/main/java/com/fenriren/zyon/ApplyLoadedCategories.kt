/*
 * Filters categories through the activity, stores and refreshes them, then hands the same filtered
 * list to the category adapter.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.Category

internal fun applyLoadedCategories(activity: LiveActivity, categories: List<Category>) {
    val filteredCategories = activity.filterCategoriesCallback(categories)
    activity.setCategories(filteredCategories)
    activity.refreshVisibleCategories()
    // Sports mode also passes true and the special categories.
    if (activity.isFilterSports()) {
        activity.categoryAdapter.setCategories(filteredCategories, true, activity.getSpecialCategories())
    } else {
        activity.categoryAdapter.setCategories(filteredCategories)
    }
}
