package com.fenriren.zyon

import android.util.Log
import com.fenriren.zyon.models.Category
import com.fenriren.zyon.models.VodStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TypeHolder
import unnamed.launchTagged

class VodActivity {

    private suspend fun loadCategoryMovies(category: Category) {
        // UI calls must run on Main, so the indicator is switched there before any loading starts.
        withContext(Dispatchers.Main) {
            showLoading(true)
        }
        try {
            var movies = emptyList<VodStream>()
            // Virtual ids load their whole list, so the total equals what was loaded. "all" and
            // real categories load only a first page against a counted total.
            when (category.categoryId) {
                "favorites" -> {
                    movies = fetchFavoriteStreams()
                    totalCount = movies.size
                    setLoadedCount(totalCount)
                    Log.d("VodActivity", "Favoritos carregados de forma isolada: " + movies.size + " itens")
                }
                "recent" -> {
                    movies = fetchInProgressStreams()
                    totalCount = movies.size
                    setLoadedCount(totalCount)
                    Log.d("VodActivity", "Recentes carregados de forma isolada: " + movies.size + " itens")
                }
                "all" -> {
                    val auth = databaseHelper.getSavedAuth()
                    // Without saved auth the category shows as empty with both counts zero.
                    if (auth != null) {
                        totalCount = countForCategoryValue(auth.username, "all")
                        movies = databaseHelper.getVodStreamsPage(auth.username, pageSize, 0)
                        setLoadedCount(movies.size)
                        Log.d("VodActivity", "? LAZY LOADING (Todos): Carregados " + movies.size + " de " + totalCount + " VODs")
                    } else {
                        movies = emptyList()
                        totalCount = 0
                        setLoadedCount(0)
                    }
                }
                "recently_added" -> {
                    movies = fetchRecentStreams()
                    totalCount = movies.size
                    setLoadedCount(totalCount)
                    Log.d("VodActivity", "Recém adicionados carregados: " + movies.size + " itens")
                }
                else -> {
                    val categoryId = category.categoryId
                    val auth = databaseHelper.getSavedAuth()
                    if (auth != null) {
                        totalCount = countForCategoryValue(auth.username, category.categoryId)
                        // Real categories read a first page of 100 rather than pageSize, so loaded
                        // can be smaller than totalCount (e.g. 100 of 350).
                        movies = databaseHelper.getVodStreamsByCategory(auth.username, category.categoryId, 100, 0)
                        setLoadedCount(movies.size)
                        // The counted total is cached per category id; virtual categories never
                        // write here.
                        categoryCountMap[category.categoryId] = totalCount
                        Log.d("VodActivity", "? LAZY LOADING: Carregados " + movies.size + " de " + totalCount + " VODs (primeira p\ufffdgina)")
                    } else {
                        movies = emptyList()
                        totalCount = 0
                        setLoadedCount(0)
                    }
                }
            }
            // Hidden-stream filtering is skipped when the category itself is hidden.
            if (!isCategoryHidden(category)) {
                val filteredMovies = movies.filter { !isStreamHidden(it) }
                if (filteredMovies.size != movies.size) {
                    movies.size
                    filteredMovies.size
                    category.categoryName
                }
                movies = filteredMovies
                // Virtual categories report the filtered list as their total
                if (category.categoryId == "favorites" || category.categoryId == "recently_added" || category.categoryId == "recent") {
                    totalCount = movies.size
                    setLoadedCount(totalCount)
                }
            }
            withContext(Dispatchers.Main) {
                loadCurrentCategoryIntoGrid(movies)
            }
        } catch (e: Exception) {
            e.message
            withContext(Dispatchers.Main) {
                showLoading(false)
            }
        }
    }

    private fun showCategories(sourceCategories: List<Category>) {
        categories = sanitizeCategories(sourceCategories)
        allStreams = emptyList()
        categoryAdapter.updateCategories(categories, false)
        showLoading(false)
        runCategoryCounts()
        // Default selection is worked out off the main thread, after the adapter already holds the
        // new list.
        launchTagged("VodActivity", Dispatchers.Default) {
            findDefaultCategory()
        }
    }

    private suspend fun findDefaultCategory() {
        // With no categories, nothing is selected.
        if (categories.isNotEmpty()) {
            val categoryAll = categories.firstOrNull { it.categoryId == "all" }
            val firstContentCategory = categories.firstOrNull {
                !listOf("search", "all", "favorites", "recently_added", "recent").contains(it.categoryId)
            }
            // Prefer "all", then the first real category, then the first entry
            val categoryToSelect = categoryAll ?: firstContentCategory ?: categories.first()
            withContext(Dispatchers.Main) {
                selectCategoryFromCallback(categoryToSelect)
            }
        }
    }

    private fun hideLoading() {
        showLoading(false)
    }

    private fun hideLoadingAfterFailure() {
        showLoading(false)
    }

    private class CategoryListType : TypeHolder<List<Category>>()
}
