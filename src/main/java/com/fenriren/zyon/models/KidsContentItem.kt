package com.fenriren.zyon.models

/** A movie or series of the kids catalogue; progress is the watched percentage of a movie. */
data class KidsContentItem(
    val type: KidsContentType,
    val contentId: Long,
    val title: String,
    val posterUrl: String?,
    val genre: String?,
    val year: String?,
    val rating: String?,
    val progress: Int? = null
)
