package com.fenriren.zyon.utils

/** Time labels and the aspect cycle of the movie player. */
object NativePlaybackUtils {
    // 3,725,000 ms gives 01:02:05 and 125,000 ms gives 02:05; hours appear only from 1 h up.
    fun formatTime(timeMs: Long): String {
        val totalSeconds = timeMs / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) "%02d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
    }

    fun nextAspectRatioIndex(current: Int, count: Int): Int = (current + 1) % count
}
