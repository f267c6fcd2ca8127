package com.fenriren.zyon.services

/**
 * A step of a content sync: which type ("live", "vod", "series") and how many of the steps are done.
 */
data class SyncProgress(
    val type: String,
    val done: Int,
    val total: Int
)
