package com.fenriren.zyon.models

// Data class for statistics
data class PlaylistStats(
    val playlistId: Long,
    val liveCategoriesCount: Int = 0,
    val vodCategoriesCount: Int = 0,
    val seriesCategoriesCount: Int = 0,
    val favoritesCount: Int = 0,
    val recentChannelsCount: Int = 0,
    val totalSizeMB: Double = 0.0,
    val lastUpdated: Long = System.currentTimeMillis()
)
