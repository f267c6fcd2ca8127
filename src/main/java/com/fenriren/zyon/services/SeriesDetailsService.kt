/*
 * Fetches a series' get_series_info answer through PlayerApiClient and flattens its per-season
 * episode map into SeriesEpisode rows. getSeriesInfo builds the URL and parses the body with Gson
 * into the nested classes below. buildEpisodes then reads that response together with the series
 * id and a fallback cover; the two methods share no state.
 */
package com.fenriren.zyon.services

import com.fenriren.zyon.models.SeriesEpisode
import com.fenriren.zyon.models.SeriesSeason
import com.fenriren.zyon.network.PlayerApiClient
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

/**
 * Reads a series' seasons and episodes from the player API (action get_series_info).
 */
class SeriesDetailsService {

    /**
     * Episodes are keyed by season number as text, and buildEpisodes falls back on that key when
     * an episode has no season.
     */
    data class SeriesInfoResponse(
        @SerializedName("info") val info: Info?,
        @SerializedName("seasons") val seasons: List<SeriesSeason?>?,
        @SerializedName("episodes") val episodes: Map<String, List<Episode>>?
    )

    data class Info(@SerializedName("tmdb_id") val tmdbId: Long?)

    data class Episode(
        @SerializedName("id") val id: String?,
        @SerializedName("episode_num") val episodeNum: Int?,
        @SerializedName("title") val title: String?,
        @SerializedName("container_extension") val containerExtension: String?,
        @SerializedName("season") val season: Int?,
        @SerializedName("info") val info: EpisodeInfo?
    )

    data class EpisodeInfo(
        @SerializedName("tmdb_id") val tmdbId: Long?,
        @SerializedName("releasedate") val releaseDate: String?,
        @SerializedName("plot") val plot: String?,
        @SerializedName("duration_secs") val durationSecs: Int?,
        @SerializedName("duration") val duration: String?,
        @SerializedName("movie_image") val movieImage: String?
    )

    /** Null when the server can't be reached or does not answer with the series. */
    suspend fun getSeriesInfo(serverUrl: String, username: String, password: String, seriesId: Long): SeriesInfoResponse? {
        val base = if (serverUrl.endsWith("/")) serverUrl else "$serverUrl/"
        /**
         * Credentials are form-encoded, so an & or + inside them cannot split or change the query.
         */
        val url = base + "player_api.php?username=" + URLEncoder.encode(username, "UTF-8") +
            "&password=" + URLEncoder.encode(password, "UTF-8") + "&action=get_series_info&series_id=" + seriesId
        val body = PlayerApiClient.fetch("get_series_info", url, PlayerApiClient.ServiceType.CONTENT) ?: return null
        return try {
            // A parse exception ends in null, the same result as an unreachable server.
            Gson().fromJson(body, SeriesInfoResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** Episodes of every season; an episode without its own image gets [fallbackCover]. */
    fun buildEpisodes(data: SeriesInfoResponse, seriesId: Long, fallbackCover: String?): List<SeriesEpisode> =
        data.episodes.orEmpty().flatMap { (seasonKey, episodes) ->
            episodes.mapIndexedNotNull { index, ep ->
                val id = ep.id ?: return@mapIndexedNotNull null
                // The episode's own season comes first, then the map key as a number, then 0. Key
                // "2" with no season field gives 2, and key "x" gives 0.
                val season = ep.season ?: seasonKey.toIntOrNull() ?: 0
                // Without episode_num, the 1-based position in the list is used, so the third
                // entry becomes episode 3. Entries dropped for a missing id still count toward
                // that position.
                val number = ep.episodeNum ?: (index + 1)
                // Season 2, episode 5 gives S02E05, and wider numbers print in full, as in
                // S100E12.
                SeriesEpisode(
                    episodeId = id,
                    seriesId = seriesId,
                    seasonNumber = season,
                    episodeNumber = number,
                    title = ep.title,
                    episodeCode = String.format("S%02dE%02d", season, number),
                    tmdbId = ep.info?.tmdbId,
                    containerExtension = ep.containerExtension,
                    duration = ep.info?.duration,
                    durationSecs = ep.info?.durationSecs,
                    releaseDate = ep.info?.releaseDate,
                    plot = ep.info?.plot,
                    coverBig = ep.info?.movieImage?.takeIf { it.isNotBlank() } ?: fallbackCover
                )
            }
        }
}
