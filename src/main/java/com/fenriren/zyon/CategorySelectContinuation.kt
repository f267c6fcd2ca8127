// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenriren.zyon

import android.util.Log
import com.fenriren.zyon.models.Category
import com.fenriren.zyon.models.SeriesStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * categoryRef is read only in finish, so the value cached is whatever the ref holds when the body
 * ends.
 */
internal class CategorySelectContinuation(private val activity: SeriesActivity, private val categoryId: String, private val streams: List<SeriesStream>, private val category: Category, private val categoryRef: Ref.ObjectRef<String>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var failed = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // A mismatch between selectedCategoryId and categoryId skips every UI update, but finish still
        // hides the loader.
        try {
            // The user already switched to another category
            if (activity.selectedCategoryId != categoryId) {
                return Unit
            }
            SeriesActivity.updateSeriesList(activity, streams)
            // These three categories take their counts from the UI; any other id records totalCount
            // as its count.
            if (categoryId == "favorites" || categoryId == "recent" || categoryId == "recently_added") {
                SeriesActivity.updateCategoryCountsFromUi(activity, false)
            } else if (categoryId == "all") {
                activity.categoryCounts["all"] = activity.totalCount
            } else {
                activity.categoryCounts[categoryId] = activity.totalCount
            }
            SeriesActivity.updateSeriesList(activity, streams)
            SeriesActivity.updateSeriesList(activity, activity.filterNovelaSeries(activity.displayedSeries))
            activity.seriesAdapter.setItems(activity.displayedSeries)
            activity.recyclerSeries.scrollToPosition(0)
            val empty = activity.displayedSeries.isEmpty()
            // With results, the first item is selected and opened; an empty list sets
            // selectedIndex to -1.
            if (!empty) {
                val stream = activity.displayedSeries[0]
                activity.seriesAdapter.selectedIndex = 0
                activity.showSeriesDetails(stream)
            } else {
                activity.seriesAdapter.selectedIndex = -1
            }
            category.categoryName
            activity.displayedSeries.size
        } catch (e: Exception) {
            failed = true
            Log.e("SeriesActivity", "Failed to load category $categoryId", e)
        } finally {
            finish()
        }
        return Unit
    }

    private fun finish() {
        SeriesActivity.setLoadingVisible(activity, false)
        val ref = categoryRef.element
        // Caches only for a non-empty key after a load without errors; toList copies the lists so
        // later changes to the activity do not alter the snapshot.
        if (!failed && ref != null && ref.isNotEmpty()) {
            activity.cachedData = SeriesActivity.DataCache(ref, activity.categories.toList(), activity.selectedCategoryId, activity.displayedSeries.toList(), activity.loadedCount, activity.rawOffset, activity.totalCount, activity.seriesAdapter.selectedIndex)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CategorySelectContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CategorySelectContinuation(activity, categoryId, streams, category, categoryRef, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
