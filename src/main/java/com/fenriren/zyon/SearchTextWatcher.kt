package com.fenriren.zyon

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

// Debounced search for the series search field.
class SearchTextWatcher(
    private val pendingRunnable: Ref.ObjectRef<Runnable>,
    private val activity: SeriesActivity,
    private val handler: Handler,
) : TextWatcher {

    companion object {
        fun runDelayedSearch(activity: SeriesActivity, query: String) {
            // The skip check runs when the delay ends, not when the text changed.
            if (!activity.shouldSkipSearch()) activity.performSearch(query)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        val query = editable?.toString() ?: ""
        // Drops the pending search and the running job so only the latest text produces results.
        pendingRunnable.element?.let { handler.removeCallbacks(it) }
        activity.searchJob()?.cancel()
        // Two or more characters search after a 600 ms pause. One character clears results without
        // searching, and empty text resets the search.
        if (query.length >= 2) {
            activity.showSearchLoading()
            val r = Runnable { runDelayedSearch(activity, query) }
            // Kept in the shared ref so the next keystroke can remove it.
            pendingRunnable.element = r
            handler.postDelayed(r, 600L)
        } else if (query.length == 0) {
            activity.resetSearch(false, true)
        } else {
            activity.clearSearchResults()
        }
        activity.setSearchFocused(activity.edtSearchSeries.isFocused)
    }
}
