package com.fenriren.zyon.models

/**
 * Watch History entity for saving VOD progress
 */
data class WatchHistory(
    val vodId: Long,
    val username: String,
    val currentPosition: Long, // milliseconds
    val totalDuration: Long, // milliseconds
    val lastWatched: Long = System.currentTimeMillis(),
    val isCompleted: Boolean = false
) {
    /**
     * Calculate progress percentage (0.0 to 1.0)
     */
    val progressPercentage: Float
        get() = if (totalDuration > 0) {
            (currentPosition.toFloat() / totalDuration.toFloat()).coerceIn(0f, 1f)
        } else 0f

    /**
     * Check if has significant progress worth showing
     */
    fun hasSignificantProgress(): Boolean = progressPercentage > 0.05f && !isCompleted

    /**
     * Show resume dialog if progress between 10% and 90%
     */
    fun shouldShowResumeDialog(): Boolean {
        // Reads the computed getter once so both bounds test the same value; the local shadows the
        // property.
        val progressPercentage = progressPercentage
        // Both bounds are exclusive: 60000 of 600000 ms gives exactly 0.1, which shows no dialog.
        return progressPercentage > 0.1f && progressPercentage < 0.9f
    }
}
