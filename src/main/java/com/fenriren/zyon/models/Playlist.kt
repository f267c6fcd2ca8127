package com.fenriren.zyon.models

/** One saved account as the accounts screen lists it (PortalAdapter). */
data class Playlist(
    val id: Long,
    val name: String,
    val url: String,
    val username: String,
    val password: String,
    val isSelected: Boolean = false,
    val iconUrl: String = ""
)
