package com.fenriren.zyon.models

// Data class for sync history
data class PlaylistSyncHistory(
    val id: Long = 0,
    val playlistId: Long,
    val timestamp: Long = System.currentTimeMillis(),
    val success: Boolean,
    val errorMessage: String = "",
    val durationMs: Long = 0,
    val itemsSynced: Int = 0,
    val playlistVersion: Int = 1
)
