/*
 * Runs hideDetailsOverlay and then updateDetailViews; nothing else happens here.
 */
package com.fenriren.zyon

fun VodActivity.refreshVodPanelsSecond() {
        hideDetailsOverlay()
        updateDetailViews()
    
}
