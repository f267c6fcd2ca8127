package com.fenriren.zyon.models

import com.google.gson.annotations.SerializedName

/**
 * TMDB's answer for one episode (tv/{id}/season/{s}/episode/{e} or tv/episode/{id}).
 */
data class TmdbEpisodeDetails(
    @SerializedName("overview") val overview: String?,
    @SerializedName("still_path") val stillPath: String?
)
