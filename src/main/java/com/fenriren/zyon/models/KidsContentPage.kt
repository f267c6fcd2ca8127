package com.fenriren.zyon.models

/** One page of the kids catalogue; hasMore tells whether a further page may follow. */
data class KidsContentPage(
    val items: List<KidsContentItem>,
    val hasMore: Boolean
)
