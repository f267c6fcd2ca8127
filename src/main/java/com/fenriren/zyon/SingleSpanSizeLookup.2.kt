package com.fenriren.zyon

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Every item occupies one span, so rows hold spanCount items.
 */
class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
