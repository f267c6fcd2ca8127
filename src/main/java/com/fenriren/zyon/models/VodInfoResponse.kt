/*
 * Has no custom deserializer, unlike VodStream, so Gson binds each field by the type declared
 * here.
 */
package com.fenriren.zyon.models

import com.google.gson.annotations.SerializedName

/**
 * The panel's get_vod_info answer: the movie's details under "info".
 */
data class VodInfoResponse(
    @SerializedName("info")
    val info: VodInfo?
) {
    /**
     * The JSON key releasedate is all lowercase while the property is releaseDate. plot and
     * description, and cast and actors, are kept as separate fields.
     */
    data class VodInfo(
        @SerializedName("name")
        val name: String?,
        @SerializedName("plot")
        val plot: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("tmdb_id")
        val tmdbId: Int?,
        @SerializedName("backdrop_path")
        val backdropPath: List<String>?,
        @SerializedName("genre")
        val genre: String?,
        @SerializedName("cast")
        val cast: String?,
        @SerializedName("actors")
        val actors: String?,
        @SerializedName("director")
        val director: String?,
        @SerializedName("rating")
        val rating: Double?,
        @SerializedName("releasedate")
        val releaseDate: String?,
        @SerializedName("duration")
        val duration: String?
    )
}
