package unnamed

/**
 * The content hash under which an episode's progress is saved and looked up. The player, the series
 * info screen and the episode list call it under three names; all give the same key.
 */
object EpisodeKeys {
    fun keyFor(episodeId: String, seriesId: Long, tmdbId: Long?, title: String?, seasonNumber: Int, episodeNumber: Int): String =
        Integer.toHexString(
            listOf(episodeId, seriesId, tmdbId, title?.trim()?.lowercase(), seasonNumber, episodeNumber)
                .joinToString("|") { it?.toString().orEmpty() }.hashCode()
        )
}

object EpisodeProgressKey {
    fun build(episodeId: String, seriesId: Long, tmdbId: Long?, title: String?, seasonNumber: Int, episodeNumber: Int): String =
        EpisodeKeys.keyFor(episodeId, seriesId, tmdbId, title, seasonNumber, episodeNumber)
}

object EpisodeProgressKeys {
    fun buildKey(episodeId: String, seriesId: Long, tmdbId: Long?, title: String?, seasonNumber: Int, episodeNumber: Int): String =
        EpisodeKeys.keyFor(episodeId, seriesId, tmdbId, title, seasonNumber, episodeNumber)
}
