package com.fenriren.zyon.models

import com.google.gson.annotations.SerializedName

/**
 * A season as get_series_info lists it; the info screen also builds one per season of episodes.
 */
data class SeriesSeason(
    @SerializedName("air_date") val airDate: String?,
    @SerializedName("episode_count") val episodeCount: Int?,
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("overview") val overview: String?,
    @SerializedName("season_number") val seasonNumber: Int?,
    @SerializedName("vote_average") val voteAverage: Double?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("cover_big") val coverBig: String?
)
