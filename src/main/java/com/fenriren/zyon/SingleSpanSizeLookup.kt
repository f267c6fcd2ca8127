package com.fenriren.zyon

import androidx.recyclerview.widget.GridLayoutManager

// Gives every grid item a single span.
class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * Every position takes exactly one span, so each row fills up to the span count.
     */
    override fun getSpanSize(position: Int): Int = 1
}
