/*
 * Holds one match record read from JSON with Gson, each property bound to its snake_case key
 * through @SerializedName, so Kotlin names and wire keys can differ.
 */
package com.fenriren.zyon.sports.model

import com.google.gson.annotations.SerializedName

/**
 * Built directly in Kotlin, the two scores start at 0 and every other field at null; canais holds
 * plain strings while canaisDetalhe nests RemoteChannelDetail objects.
 */
data class RemoteMatch(
    @SerializedName("liga") val liga: String? = null,
    @SerializedName("hora") val hora: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("momento") val momento: String? = null,
    @SerializedName("time_casa") val timeCasa: String? = null,
    @SerializedName("logo_casa") val logoCasa: String? = null,
    @SerializedName("placar_casa") val placarCasa: Int = 0,
    @SerializedName("time_fora") val timeFora: String? = null,
    @SerializedName("logo_fora") val logoFora: String? = null,
    @SerializedName("placar_fora") val placarFora: Int = 0,
    @SerializedName("canais") val canais: List<String>? = null,
    @SerializedName("logo_liga") val logoLiga: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("canais_detalhe") val canaisDetalhe: List<RemoteChannelDetail>? = null,
    @SerializedName("fonte_extra") val fonteExtra: String? = null
)
