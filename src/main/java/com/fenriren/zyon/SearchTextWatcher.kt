/*
 * Either vodActivity or activity is set, depending on which public constructor ran, and every call
 * goes through a safe call so only the set screen reacts. Each edit drops the pending delayed
 * search and cancels any running search job before it branches on query length. The pending
 * runnable lives in a Ref that the caller also holds.
 */
package com.fenriren.zyon

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

// Debounced search for the movie and series search fields: one watcher, each screen under the
// names it has.
class SearchTextWatcher private constructor(
    private val pendingRunnable: Ref.ObjectRef<Runnable?>,
    private val vodActivity: VodActivity?,
    private val activity: SeriesActivity?,
    private val handler: Handler,
) : TextWatcher {

    constructor(pendingSearchRunnable: Ref.ObjectRef<Runnable?>, activity: VodActivity, searchHandler: Handler) :
        this(pendingSearchRunnable, activity, null, searchHandler)

    constructor(pendingRunnable: Ref.ObjectRef<Runnable?>, activity: SeriesActivity, handler: Handler) :
        this(pendingRunnable, null, activity, handler)

    companion object {
        // The skip check runs when the delayed runnable fires, so a skip state set during the
        // delay still blocks the search.
        fun runDelayedSearch(activity: SeriesActivity, query: String) {
            if (!activity.shouldSkipSearch()) activity.performSearch(query)
        }

        fun runDelayedSearch(activity: VodActivity, query: String) {
            if (!activity.isSearchBlocked) activity.performSearch(query)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        val query = editable?.toString() ?: ""
        // Typing "ab" then "abc" within 600 ms removes the first runnable, so only "abc" is
        // searched.
        pendingRunnable.element?.let { handler.removeCallbacks(it) }
        vodActivity?.searchJob?.cancel()
        activity?.searchJob()?.cancel()
        // Two or more characters schedule a search, an empty field resets the screen, and a single
        // character only clears results.
        if (query.length >= 2) {
            vodActivity?.resetSearchResults()
            activity?.showSearchLoading()
            val r = Runnable {
                vodActivity?.let { runDelayedSearch(it, query) }
                activity?.let { runDelayedSearch(it, query) }
            }
            // Stored before posting so the next edit can remove it.
            pendingRunnable.element = r
            handler.postDelayed(r, 600L)
        } else if (query.length == 0) {
            vodActivity?.exitSearch(false, true)
            activity?.resetSearch(false, true)
        } else {
            vodActivity?.clearSearch()
            activity?.clearSearchResults()
        }
        // Focus styling is refreshed after every branch.
        vodActivity?.let { it.setSearchBackgroundState(it.edtSearchVod.isFocused) }
        activity?.let { it.setSearchFocused(it.edtSearchSeries.isFocused) }
    }
}
