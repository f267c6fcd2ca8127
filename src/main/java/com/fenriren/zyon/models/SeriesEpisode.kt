package com.fenriren.zyon.models

import com.google.gson.annotations.SerializedName

/**
 * One episode of a series as the info screen, the episode cache and the player pass it around
 * (Gson keeps the field names across the intent and the cache). overview is TMDB's text; plot is
 * the panel's.
 */
data class SeriesEpisode(
    @SerializedName("episode_id") val episodeId: String,
    @SerializedName("series_id") val seriesId: Long,
    @SerializedName("season_number") val seasonNumber: Int,
    @SerializedName("episode_number") val episodeNumber: Int,
    @SerializedName("title") val title: String? = null,
    @SerializedName("episode_code") val episodeCode: String? = null,
    @SerializedName("tmdb_id") val tmdbId: Long? = null,
    @SerializedName("container_extension") val containerExtension: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("duration_secs") val durationSecs: Int? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("still_path") val stillPath: String? = null,
    @SerializedName("cover_big") val coverBig: String? = null
)
