package unnamed

/**
 * The content hash under which a movie's progress is saved and looked up: the same stream id,
 * TMDB id, title, year and container give the same key, so a changed catalogue entry starts afresh.
 */
object ProgressKeys {
    fun buildKey(streamId: String, tmdbId: String?, title: String?, year: String?, extension: String?): String =
        Integer.toHexString(
            listOf(streamId, tmdbId, title?.trim()?.lowercase(), year, extension?.lowercase())
                .joinToString("|") { it.orEmpty() }.hashCode()
        )
}
