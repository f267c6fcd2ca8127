package com.fenriren.zyon.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * TMDB's movie/{id} answer; the lists and objects that nothing reads stay as JSON.
 */
data class TmdbMovieDetails(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("original_title")
    val originalTitle: String?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("release_date")
    val releaseDate: String?,
    @SerializedName("runtime")
    val runtime: Int?,
    @SerializedName("vote_average")
    val voteAverage: Double?,
    @SerializedName("backdrop_path")
    val backdropPath: String?,
    @SerializedName("poster_path")
    val posterPath: String?,
    @SerializedName("vote_count")
    val voteCount: Int?,
    @SerializedName("popularity")
    val popularity: Double?,
    @SerializedName("genres")
    val genres: JsonElement?,
    @SerializedName("tagline")
    val tagline: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("adult")
    val adult: Boolean?,
    @SerializedName("video")
    val video: Boolean?,
    @SerializedName("budget")
    val budget: Long?,
    @SerializedName("revenue")
    val revenue: Long?,
    @SerializedName("homepage")
    val homepage: String?,
    @SerializedName("imdb_id")
    val imdbId: String?,
    @SerializedName("original_language")
    val originalLanguage: String?,
    @SerializedName("production_countries")
    val productionCountries: JsonElement?,
    @SerializedName("spoken_languages")
    val spokenLanguages: JsonElement?,
    @SerializedName("belongs_to_collection")
    val belongsToCollection: JsonElement?,
    @SerializedName("production_companies")
    val productionCompanies: JsonElement?
)
