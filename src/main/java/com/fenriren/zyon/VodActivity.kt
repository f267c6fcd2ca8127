package com.fenriren.zyon

import android.util.Log
import com.fenriren.zyon.models.VodStream

private suspend fun VodActivity.categoryCountStoreCoroutine(key: String, count: Int) {
    categoryCountMap[key] = count
    // Clearing the loading flag with the count lets the category list redraw that entry with its
    // number.
    loadingCategoryIds.remove(key)
    categoryAdapter.notifyDataSetChanged()
}

/**
 * True only if the key was still flagged as loading.
 */
private suspend fun VodActivity.removeLoadingFlagCoroutine(key: String): Boolean = loadingCategoryIds.remove(key)

private suspend fun VodActivity.resetFilterCoroutine() {
    allVisibleStreams = emptyList()
    allVisibleStreams = sortStreams(allVisibleStreams)
    vodAdapter.submitStreams(allVisibleStreams)
    loadedCount = 0
    totalCount = 0
    categoryCountMap["search"] = 0
    categoryAdapter.notifyDataSetChanged()
}

private suspend fun VodActivity.applySearchResultsCoroutine(results: List<VodStream>) {
    allVisibleStreams = results
    allVisibleStreams = sortStreams(allVisibleStreams)
    vodAdapter.submitStreams(allVisibleStreams)
    // Search results arrive all at once, so loaded, total and the "search" badge all equal the
    // result size.
    loadedCount = allVisibleStreams.size
    totalCount = allVisibleStreams.size
    categoryCountMap["search"] = allVisibleStreams.size
    categoryAdapter.notifyDataSetChanged()
    recyclerVod.scrollToPosition(0)
    // Index -1 clears the selection when the search found nothing.
    if (allVisibleStreams.isNotEmpty()) vodAdapter.selectItem(0) else vodAdapter.selectItem(-1)
}

private suspend fun VodActivity.clearSearchCoroutine() {
    allVisibleStreams = emptyList()
    allVisibleStreams = sortStreams(allVisibleStreams)
    vodAdapter.submitStreams(allVisibleStreams)
    loadedCount = 0
    totalCount = 0
    categoryCountMap["search"] = 0
    categoryAdapter.notifyDataSetChanged()
}

private suspend fun VodActivity.refreshMoviesCoroutine() {
    prepareCategoryLoad()
}

private suspend fun VodActivity.resetLoadingCoroutine() {
    showLoading(false)
}

private suspend fun VodActivity.loadCategoryMoviesCoroutine(
    categoryId: String,
    categoryName: String,
    filtered: List<com.fenriren.zyon.models.VodStream>
) {
    try {
        allVisibleStreams = filtered
        allVisibleStreams = sortStreams(allVisibleStreams)
        vodAdapter.submitStreams(allVisibleStreams)
        allVisibleStreams.size
        recyclerVod.scrollToPosition(0)
        vodAdapter.selectItem(-1)
        applyRecyclerCache(filtered.size)
        // Favorites, recent and recently added are recounted through updateCategoryCount(false);
        // other categories store totalCount under their own id.
        when (categoryId) {
            "favorites" -> updateCategoryCount(false)
            "recent" -> updateCategoryCount(false)
            "all" -> categoryCountMap["all"] = totalCount
            "recently_added" -> updateCategoryCount(false)
            else -> {
                categoryCountMap[categoryId] = totalCount
            }
        }
        if (filtered.isNotEmpty()) {
            val firstStream = filtered[0]
            vodAdapter.selectItem(0)
            openVodDetailsFromDb(firstStream)
        } else {
            vodAdapter.selectItem(-1)
        }
        showLoading(false)
        Log.d("VodActivity", "Categoria selecionada: $categoryName, ${allVisibleStreams.size} filmes")
    } catch (e: Exception) {
        // Any failure still hides the loading indicator so it never stays on screen.
        showLoading(false)
    }
}
