/*
 * Chooses the category to open first: "all", else the first non-special category, else the first
 * of any. It selects that category on the main thread and returns at once when there are no
 * categories.
 */
package com.fenriren.zyon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFirstContentCoroutine(activity: SeriesActivity) {
    if (activity.categories.isEmpty()) return
    val allCategory = activity.categories.firstOrNull { it.categoryId == "all" }
    val firstContentCategory = activity.categories.firstOrNull { cat ->
        cat.categoryId !in listOf("all", "favorites", "recently_added", "recent")
    }
    val categoryToSelect = allCategory ?: firstContentCategory ?: activity.categories.first()
    withContext(Dispatchers.Main) {
        selectCategoryCoroutine(activity, categoryToSelect)
    }
}
