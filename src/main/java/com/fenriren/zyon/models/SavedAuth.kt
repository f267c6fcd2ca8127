/*
 * Stores a saved login with its server URL, status and expiry, stamped with its creation time.
 */
package com.fenriren.zyon.models

data class SavedAuth(
    val id: Long = 0,
    val username: String,
    val password: String,
    val serverUrl: String,
    val message: String,
    val status: String,
    val expDate: String,
    val isLastSelected: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val portalId: String? = null
)
