package com.fenriren.zyon.models

/** One hit of the global search; the stream of its kind is kept to open it. */
data class SearchResultItem(
    val id: Long,
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val type: SearchResultType,
    val liveStream: LiveStream? = null,
    val vodStream: VodStream? = null,
    val seriesStream: SeriesStream? = null
)
