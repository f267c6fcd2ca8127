/*
 * Re-filters the activity's series, pushes them to the adapter, and refreshes the cache snapshot
 * with the current state and timestamp. The snapshot is refreshed only when one already exists.
 * The Int returned is the value of whichever log call runs. loadingData is reset in finally, after
 * both success and exceptions.
 */
package com.fenriren.zyon

import android.util.Log

fun updateSeriesUiCoroutine(activity: SeriesActivity): Int {
    return try {
        activity.seriesItems = activity.filterSeries(activity.seriesItems)
        activity.seriesAdapter.setItems(activity.seriesItems)
        activity.cachedData = activity.cachedData?.copy(
            categoryItems = activity.categories.toList(),
            selectedCategoryIdValue = activity.selectedCategoryId,
            seriesItems = activity.seriesItems.toList(),
            loadedCountValue = activity.loadedCount,
            rawOffsetValue = activity.rawOffset,
            totalCountValue = activity.totalCount,
            selectedPositionValue = activity.seriesAdapter.getSelectedIndex(),
            timestamp = System.currentTimeMillis()
        )
        Log.d("SeriesActivity", "🔄 UI atualizada. Total: ${activity.seriesItems.size}")
    } catch (e: Exception) {
        Log.e("SeriesActivity", "Erro ao atualizar UI com mais séries: ${e.message}")
    } finally {
        activity.loadingData = false
    }
}
