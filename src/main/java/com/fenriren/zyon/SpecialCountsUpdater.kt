package com.fenriren.zyon

import com.fenriren.zyon.models.SeriesStream

// Updates "favorites" and "recent" counts in the counts map and optionally refreshes the adapter.
internal fun updateSpecialCounts(
    activity: SeriesActivity,
    favs: List<SeriesStream>,
    recent: List<SeriesStream>,
    refreshUi: Boolean,
) {
    activity.categoryCounts()["favorites"] = favs.size
    activity.categoryCounts()["recent"] = recent.size
    // Passing false lets callers update several counts and refresh the adapter only once.
    if (refreshUi) activity.categoryAdapter.notifyDataSetChanged()
}
