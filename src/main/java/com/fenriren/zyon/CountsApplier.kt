package com.fenriren.zyon

// Applies preloaded category counts and refreshes the category list.
internal fun applyCategoryCounts(
    activity: SeriesActivity,
    cachedCounts: Map<String, Int>,
    cachedAllCount: Int,
) {
    // Clearing first drops stale counts for categories absent from the cache.
    activity.categoryCounts().clear()
    activity.categoryCounts().putAll(cachedCounts)
    // Written after putAll, so cachedAllCount wins over any "all" entry.
    activity.categoryCounts()["all"] = cachedAllCount
    activity.setCountsLoading(false)
    activity.categoryAdapter.notifyDataSetChanged()
}
