/*
 * Triggers refreshCountsAndNotify with force = true; no other work is done.
 */
package com.fenriren.zyon

fun VodActivity.markLegacyRecentsMigrated() {
        refreshCountsAndNotify(force = true)
    
}
