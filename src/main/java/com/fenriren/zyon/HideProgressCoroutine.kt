/*
 * Hides the activity's progress indicator through setProgressVisible(false).
 */
package com.fenriren.zyon

fun hideProgressCoroutine(activity: SeriesActivity) {
    activity.setProgressVisible(false)
}
