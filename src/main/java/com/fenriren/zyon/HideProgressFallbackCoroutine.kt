/*
 * Also hides the activity's progress indicator via setProgressVisible(false).
 */
package com.fenriren.zyon

fun hideProgressFallbackCoroutine(activity: SeriesActivity) {
    activity.setProgressVisible(false)
}
