package com.fenriren.zyon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Publishes the loaded per-category counts on the main thread and refreshes the category list.
suspend fun VodActivity.applyCategoryCounts(categoryCounts: Map<String, Int>, allContentCount: Int) {
    withContext(Dispatchers.Main) {
        categoryCountMap.clear()
        categoryCountMap.putAll(categoryCounts)
        // Written after putAll, so this total replaces any "all" entry in categoryCounts.
        categoryCountMap["all"] = allContentCount
        refreshCountsAndNotify(false)
        categoryAdapter.notifyDataSetChanged()
    }
}
