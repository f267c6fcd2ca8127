package com.fenriren.zyon.services

/**
 * How long synced content counts as fresh: four hours, the same limit the login sync applies.
 */
object CacheConfig {
    const val CACHE_DURATION_MS = 4 * 60 * 60 * 1000L

    /** A timestamp of 0 (never synced) counts as expired. */
    fun isCacheExpired(timestamp: Long): Boolean = timeUntilExpiration(timestamp) <= 0L

    fun timeUntilExpiration(timestamp: Long): Long =
        if (timestamp <= 0L) 0L else (timestamp + CACHE_DURATION_MS - System.currentTimeMillis()).coerceAtLeast(0L)

    /** "2h 05min", or "0min" when nothing is left. */
    fun formatTimeRemaining(ms: Long): String {
        val minutes = ms.coerceAtLeast(0L) / 60_000L
        return if (minutes >= 60) "%dh %02dmin".format(minutes / 60, minutes % 60) else "${minutes}min"
    }
}
