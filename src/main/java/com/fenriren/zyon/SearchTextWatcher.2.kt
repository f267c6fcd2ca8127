package com.fenriren.zyon

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class SearchTextWatcher(
    private val pendingSearchRunnable: Ref.ObjectRef<Runnable?>,
    private val activity: VodActivity,
    private val searchHandler: Handler
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val searchText = s?.toString() ?: ""
        // Drop any queued or running search so results only ever reflect the latest text.
        pendingSearchRunnable.element?.let { searchHandler.removeCallbacks(it) }
        activity.searchJob?.cancel()

        if (searchText.isEmpty()) {
            activity.exitSearch(false, true)
        } else if (searchText.length >= 2) {
            activity.resetSearchResults()
            // Debounce: search only once typing has paused.
            val runnable = Runnable {
                // Checked when the delay ends, not when the search was posted.
                if (!activity.isSearchBlocked) {
                    activity.performSearch(searchText)
                }
            }
            pendingSearchRunnable.element = runnable
            searchHandler.postDelayed(runnable, 600)
        } else {
            activity.clearSearch()
        }
        activity.setSearchBackgroundState(activity.edtSearchVod.isFocused)
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
