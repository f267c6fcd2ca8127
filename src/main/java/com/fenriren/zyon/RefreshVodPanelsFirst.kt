/*
 * Hides the details overlay first, then updates the detail views, in that order.
 */
package com.fenriren.zyon

fun VodActivity.refreshVodPanelsFirst() {
        hideDetailsOverlay()
        updateDetailViews()
    
}
