/*
 * Describes a portal by panel id, name and URL, stamped with the time it was built.
 */
package com.fenriren.zyon.models

data class Portal(
    val id: Long = 0,
    val panelId: String,
    val name: String,
    val url: String,
    val lastUpdated: Long = System.currentTimeMillis()
) {
    /**
     * Sets id to 0 and lastUpdated to now.
     */
    constructor(panelId: String, name: String, url: String) : this(
        id = 0,
        panelId = panelId,
        name = name,
        url = url,
        lastUpdated = System.currentTimeMillis()
    )
}
