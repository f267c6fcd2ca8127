/*
 * Loads the saved user's cached live category counts and streams from the database, then on the
 * main thread replaces the activity's stream list and count map and refreshes the category views.
 * The database reads run before withContext, so only the UI updates happen on Main.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.SavedAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCachedLiveData(activity: LiveActivity, auth: SavedAuth) {
    val dbHelper = activity.databaseHelper
    val cachedCategoryCounts = dbHelper.getCategoryCounts(auth.username, "live")
    val totalCached = cachedCategoryCounts["all"]
    // Per-category counts leave out the "all" total, which is stored separately
    val perCategoryCounts = if (cachedCategoryCounts.isNotEmpty()) {
        cachedCategoryCounts
            .filterKeys { it != "all" }
    } else {
        // An empty count cache falls back to a separate per-category count map.
        dbHelper.getCategoryCountsMap(auth.username)
    }
    // Without an "all" entry, the total comes from a separate live count query.
    val cachedTotalCount = totalCached ?: dbHelper.getTotalLiveCount(auth.username)
    val cachedStreams = dbHelper.getLiveStreams(auth.username)
    withContext(Dispatchers.Main) {
        val streams = if (activity.isFilterSports()) {
            activity.filterStreamsCallback(cachedStreams)
        } else {
            cachedStreams
        }
        activity.allStreams = streams.toMutableList()
        activity.setCurrentChannels(emptyList())
        activity.categoryCounts.clear()
        activity.categoryCounts.putAll(perCategoryCounts)
        activity.categoryCounts["all"] = cachedTotalCount
        activity.onCategoryCountsChanged()
        activity.refreshCategoryCountsFor(false)
        activity.categoryAdapter.notifyDataSetChanged()
        activity.autoSelectInitialStatic()
    }
}
