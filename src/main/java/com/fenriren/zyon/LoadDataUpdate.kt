/*
 * Restores the series screen from a DataCache snapshot by copying categories, selected category,
 * series and paging counters onto the activity. It then refreshes the adapters and re-filters the
 * series. It restores the cached position only when that position still fits the filtered list.
 */
package com.fenriren.zyon

fun loadDataUpdate(activity: SeriesActivity, dataCache: SeriesActivity.DataCache) {
    activity.categories = dataCache.categoryItems
    // Novela ids are every category id except the four special pseudo-categories; categories whose
    // id is null are dropped.
    if (activity.novelaFilterEnabled) {
        // Usar category_id para identificar novelas

        activity.novelaCategoryIds = activity.categories.filter { cat ->
            cat.categoryId !in listOf("all", "favorites", "recently_added", "recent")
        }.mapNotNull { it.categoryId }.toSet()
    }
    activity.categoryAdapter.submitCategories(activity.categories, false)
    activity.selectedCategoryId = dataCache.selectedCategoryIdValue
    activity.seriesItems = dataCache.seriesItems
    activity.loadedCount = dataCache.loadedCountValue
    activity.rawOffset = dataCache.rawOffsetValue
    activity.totalCount = dataCache.totalCountValue
    activity.seriesCache.clear()
    activity.updateCategoryCountsFromUi(false)
    val allCategory = activity.categories.firstOrNull { it.categoryId == "all" }
    // Uses the cached selection first, then the "all" category, then the first category.
    val selectedId = activity.selectedCategoryId ?: allCategory?.categoryId ?: activity.categories.firstOrNull()?.categoryId
    if (!selectedId.isNullOrEmpty()) {
        activity.categoryAdapter.updateSearchQuery(selectedId)
    }
    // Filtering can shrink the list, so a cached position of 5 with only 3 items left falls
    // outside the range and the selection is cleared below.
    activity.seriesItems = activity.filterSeries(activity.seriesItems)
    activity.seriesAdapter.setItems(activity.seriesItems)

    // Restaurar posição selecionada
    if (dataCache.selectedPositionValue in 0 until activity.seriesItems.size) {
        activity.recyclerSeries.scrollToPosition(dataCache.selectedPositionValue)
        activity.seriesAdapter.setSelectedIndex(dataCache.selectedPositionValue)

        val selectedSeries = activity.seriesItems[dataCache.selectedPositionValue]
        activity.showSeriesDetails(selectedSeries)
    } else {
        // Se não houver posição válida, limpar seleção
        activity.seriesAdapter.setSelectedIndex(-1)
    }
    activity.setProgressVisible(false)
    activity.updateSeriesVisibility()

}
