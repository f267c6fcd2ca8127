/*
 * Picks a fetch by the selected key and pushes the total, loaded and offset counters onto the
 * activity before showing anything, so later paging resumes from those values. "all" and any
 * unrecognised key read from the saved login and get a separate count query; "favorites",
 * "recently_added" and "recent" load whole lists whose size serves as both total and loaded count.
 * Results, key, category and the username used for caching go to showCategorySeries on the main
 * dispatcher. Any Exception in the fetch or the handoff leads to showCategoryLoadError instead.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the content for a selected category and hands it to the UI on the main thread.
internal suspend fun CoroutineScope.loadCategorySelection(
    selected: String,
    activity: SeriesActivity,
    category: Category,
) {
    // Because the main-thread handoff sits inside this try, an exception from showCategorySeries
    // also ends in the error path.
    try {
        // Stays null when no saved login exists, and is passed on as null.
        var cacheUsername: String? = null
        val results = when (selected) {
            "all" -> {
                val all = activity.databaseHelper.getSavedAuth()
                if (all != null) {
                    cacheUsername = all.username
                    // The total comes from a count query, apart from the page, so it can exceed
                    // the loaded count: with 350 series and a pageSize of 100, the total is 350
                    // and the loaded count is 100.
                    val catTotalCount = activity.countSeriesInCategory(all.username, "all")
                    activity.setTotalCount(catTotalCount)
                    val result = activity.loadSeriesPage(all.username, 0, activity.pageSize)
                    val allList = result.first
                    activity.setLoadedCount(allList.size)
                    // The offset comes from the second value of the page result, not from the list
                    // size.
                    activity.setCurrentOffset(result.second)
                    allList.size
                    activity.onAllSeriesLoaded()
                    allList
                } else {
                    // Without a saved login the counters are zeroed and an empty list is shown,
                    // not an error.
                    activity.setTotalCount(0)
                    activity.setLoadedCount(0)
                    activity.setCurrentOffset(0)
                    emptyList()
                }
            }
            "favorites" -> {
                val favs = activity.loadFavoriteSeries()
                activity.setTotalCount(favs.size)
                activity.setLoadedCount(favs.size)
                // The offset equals the list size, so 12 favorites give an offset of 12 and the
                // list counts as fully loaded.
                activity.setCurrentOffset(activity.loadedCount())
                favs.size
                cacheUsername = activity.currentUsername()
                favs
            }
            "recently_added" -> {
                val recent = activity.loadRecentlyAddedSeries()
                activity.setTotalCount(recent.size)
                activity.setLoadedCount(recent.size)
                activity.setCurrentOffset(activity.loadedCount())
                recent.size
                cacheUsername = activity.currentUsername()
                recent
            }
            "recent" -> {
                val recent = activity.loadRecentSeries()
                activity.setTotalCount(recent.size)
                activity.setLoadedCount(recent.size)
                activity.setCurrentOffset(activity.loadedCount())
                recent.size
                cacheUsername = activity.currentUsername()
                recent
            }
            else -> {
                val cred = activity.databaseHelper.getSavedAuth()
                if (cred != null) {
                    cacheUsername = cred.username
                    val catTotalCount = activity.countSeriesInCategory(cred.username, selected)
                    activity.setTotalCount(catTotalCount)
                    // The first page is a fixed 100 rows from offset 0, independent of pageSize.
                    val firstPage = activity.databaseHelper.getSeriesByCategory(cred.username, selected, 100, 0)
                    activity.setLoadedCount(firstPage.size)
                    activity.setCurrentOffset(activity.loadedCount())
                    // Stores the fresh total in the shared counts map under the selected key.
                    activity.categoryCounts()[selected] = catTotalCount
                    firstPage.size
                    firstPage
                } else {
                    activity.setTotalCount(0)
                    activity.setLoadedCount(0)
                    activity.setCurrentOffset(0)
                    emptyList()
                }
            }
        }
        withContext(Dispatchers.Main) {
            activity.showCategorySeries(selected, results, category, cacheUsername)
        }
    } catch (e: Exception) {
        e.message
        withContext(Dispatchers.Main) { activity.showCategoryLoadError() }
    }
}
