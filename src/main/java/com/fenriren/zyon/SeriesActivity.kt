package com.fenriren.zyon

import com.fenriren.zyon.models.SeriesStream
import java.util.Comparator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Compare series by last modified value in descending order.
 *
 * Series with higher last_modified values should appear first.
 */
class LastModifiedDescComparator : Comparator<SeriesStream> {
    /**
     * Compare two series streams by the numeric last_modified field.
     */
    override fun compare(left: SeriesStream, right: SeriesStream): Int {
        // A null, blank or non-numeric lastModified counts as 0, so such series sort after every
        // series with a positive timestamp.
        val leftValue = left.lastModified?.trim()?.toLongOrNull() ?: 0L
        val rightValue = right.lastModified?.trim()?.toLongOrNull() ?: 0L
        // Arguments are swapped to give descending order: for left 200 and right 100,
        // compareValues(100, 200) is negative, so left comes first.
        return compareValues(rightValue, leftValue)
    }
}

/**
 * Compare series by last modified value in descending order.
 */
class LastModifiedDescComparatorAlt : Comparator<SeriesStream> {
    override fun compare(left: SeriesStream, right: SeriesStream): Int {
        val leftValue = left.lastModified?.trim()?.toLongOrNull() ?: 0L
        val rightValue = right.lastModified?.trim()?.toLongOrNull() ?: 0L
        return compareValues(rightValue, leftValue)
    }
}

/**
 * Compare series titles using a locale-aware case-insensitive order.
 */
class TitleThenComparatorAlt(
    private val baseComparator: Comparator<SeriesStream>,
    private val sortLocale: Locale
) : Comparator<SeriesStream> {
    override fun compare(left: SeriesStream, right: SeriesStream): Int {
        val primaryDiff = baseComparator.compare(left, right)
        // The title only breaks ties, so any non-zero result from the base order wins unchanged.
        if (primaryDiff != 0) return primaryDiff
        // A blank title falls back to name, and a null name becomes "", which sorts before every
        // non-empty title.
        val leftTitle = left.title?.takeIf { it.isNotBlank() }
            ?: left.name
            ?: ""
        val rightTitle = right.title?.takeIf { it.isNotBlank() }
            ?: right.name
            ?: ""
        // Both sides are lowercased with the same locale, then compared by String.compareTo, so
        // the order is by character code rather than collation.
        return compareValues(
            leftTitle.lowercase(sortLocale),
            rightTitle.lowercase(sortLocale),
        )
    }
}

/**
 * Compare series by title to break ties in the base order.
 *
 * Uses a locale-aware case-insensitive title compare.
 */
class TitleThenComparator(
    private val baseComparator: Comparator<SeriesStream>,
    private val sortLocale: Locale,
) : Comparator<SeriesStream> {
    /**
     * Compare two series streams by base order then title as tie-breaker.
     */
    override fun compare(left: SeriesStream, right: SeriesStream): Int {
        val primary = baseComparator.compare(left, right)
        if (primary != 0) return primary
        val leftTitle = left.title?.takeIf { it.isNotBlank() }
            ?: left.name
            ?: ""
        val rightTitle = right.title?.takeIf { it.isNotBlank() }
            ?: right.name
            ?: ""
        return compareValues(leftTitle.lowercase(sortLocale), rightTitle.lowercase(sortLocale))
    }
}

/**
 * Compare series by visible title using a locale-aware case-insensitive order.
 */
class TitleLocaleComparator(
    private val sortLocale: Locale,
) : Comparator<SeriesStream> {
    /**
     * Compare two series streams by their visible title.
     */
    override fun compare(left: SeriesStream, right: SeriesStream): Int {
        val leftTitle = left.title?.takeIf { it.isNotBlank() }
            ?: left.name
            ?: ""
        val rightTitle = right.title?.takeIf { it.isNotBlank() }
            ?: right.name
            ?: ""
        return compareValues(leftTitle.lowercase(sortLocale), rightTitle.lowercase(sortLocale))
    }
}

/**
 * Coroutine task that caches a loaded category count and clears its loading marker.
 */
class RemoveLoadingDataAction(
    private val activity: SeriesActivity,
    private val categoryId: String,
    private val count: Int,
) {
    /**
     * Runs the task and updates category count state on the main thread.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        // The count is stored before the loading marker is removed, so the refresh below sees the
        // final count and no pending marker.
        activity.categorySearchCounts[categoryId] = count
        activity.loadingData.remove(categoryId)
        activity.categoryAdapter.notifyDataSetChanged()
    }
}

/**
 * Coroutine task that clears category count loading state.
 */
class StopLoadingDataAction(
    private val activity: SeriesActivity,
    private val categoryId: String,
) {
    /**
     * Runs the task and removes a pending category count marker.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        // Only the marker is removed; any count already cached for this category is kept and the
        // adapter is not notified.
        activity.loadingData.remove(categoryId)
    }
}

/**
 * Coroutine task that empties the filtered list and resets the list view state.
 */
class ApplyEmptyFilterResultsAction(
    private val activity: SeriesActivity,
) {
    /**
     * Runs the task and clears the filtered list on the main thread.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        activity.filteredSeriesList = emptyList()
        activity.filteredSeriesList = activity.sortSeries(activity.filteredSeriesList)
        activity.seriesAdapter.setItems(activity.filteredSeriesList)
        activity.setCountFilteredToTV(0)
        activity.setCountSeriesToTV(0)
        activity.recyclerSeries.scrollToPosition(0)
        // Index -1 is used only with an empty list here, matching the zero counts above.
        activity.seriesAdapter.setSelectedIndex(-1)
    }
}

/**
 * Coroutine task that empties the filtered list and resets the list view state.
 */
class ClearFiltersAction(
    private val activity: SeriesActivity,
) {
    /**
     * Runs the task and resets the filtered list for the clear action.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        activity.filteredSeriesList = emptyList()
        activity.filteredSeriesList = activity.sortSeries(activity.filteredSeriesList)
        activity.seriesAdapter.setItems(activity.filteredSeriesList)
        activity.setCountFilteredToTV(0)
        activity.setCountSeriesToTV(0)
        activity.recyclerSeries.scrollToPosition(0)
        activity.seriesAdapter.setSelectedIndex(-1)
    }
}

/**
 * Coroutine task that shows the results of a filter query.
 */
class ApplyFiltersAsyncTask(
    private val activity: SeriesActivity,
    private val filter: List<SeriesStream>,
) {
    /**
     * Runs the task, prepares and sorts the results, and updates the list.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        // The list is prepared before sorting, so the order applies to the prepared items.
        activity.filteredSeriesList = activity.prepareSeriesList(filter)
        activity.filteredSeriesList = activity.sortSeries(activity.filteredSeriesList)
        activity.seriesAdapter.setItems(activity.filteredSeriesList)

        /* Keep both counters in sync with the filtered list */
        activity.setCountFilteredToTV(activity.filteredSeriesList.size)
        activity.setCountSeriesToTV(activity.filteredSeriesList.size)

        // The list contents were replaced, so the view returns to the top.
        activity.recyclerSeries.scrollToPosition(0)
        // The first row is selected only when one exists; an empty result gets -1, as in the
        // clearing actions.
        if (activity.filteredSeriesList.isNotEmpty()) {
            activity.seriesAdapter.setSelectedIndex(0)
        } else {
            activity.seriesAdapter.setSelectedIndex(-1)
        }
    }
}
