package com.fenriren.zyon.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds the guide fragment. While the trap is active, D-pad focus moves only among this
 * container's descendants: a search that would leave it keeps the focused view.
 */
class FocusTrapFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var trapActive = false

    fun activateFocusTrap() {
        trapActive = true
        // The fragment's views exist only after the transaction runs, so focus is taken then.
        post { if (trapActive && !hasFocus()) requestFocus() }
    }

    fun releaseFocusTrap() {
        trapActive = false
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val next = super.focusSearch(focused, direction)
        if (!trapActive) return next
        var parent = next?.parent
        while (parent != null) {
            if (parent === this) return next
            parent = parent.parent
        }
        return focused
    }
}
