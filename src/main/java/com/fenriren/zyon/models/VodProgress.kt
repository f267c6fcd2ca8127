package com.fenriren.zyon.models

/**
 * VOD Progress model for tracking watch progress
 */
data class VodProgress(
    val id: Long = 0,
    val username: String,
    val streamId: String,
    val position: Long, // milliseconds
    val duration: Long, // milliseconds
    val percentage: Double, // 0.0 - 1.0
    val lastWatched: Long = System.currentTimeMillis(),
    val completed: Boolean = false
) {
    /**
     * Get formatted position string (MM:SS)
     */
    val formattedPosition: String
        get() = String.format("%02d:%02d",
            (position / (1000 * 60)).toInt(),
            ((position / 1000) % 60).toInt()
        )

    /**
     * Calculate percentage as integer
     */
    val percentageInt: Int
        get() = (percentage * 100).toInt()

    /**
     * Check if has significant progress worth showing
     */
    fun hasSignificantProgress(): Boolean = percentage > 0.05 && !completed

    /**
     * Show resume dialog if progress between 10% and 90%
     */
    fun shouldShowResumeDialog(): Boolean = percentage >= 0.1 && percentage < 0.9
}
