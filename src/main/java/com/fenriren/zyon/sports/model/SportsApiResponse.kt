/*
 * Models the whole sports feed reply for Gson, holding matches in three RemoteMatch lists keyed
 * ao_vivo, encerrados and proximos.
 */
package com.fenriren.zyon.sports.model

import com.google.gson.annotations.SerializedName

/**
 * Built directly in Kotlin, ok starts false, total at 0 and the other fields at null.
 */
data class SportsApiResponse(
    @SerializedName("ok") val ok: Boolean = false,
    @SerializedName("data_referencia") val dataReferencia: String? = null,
    @SerializedName("atualizado_em") val atualizadoEm: String? = null,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("ao_vivo") val aoVivo: List<RemoteMatch>? = null,
    @SerializedName("encerrados") val encerrados: List<RemoteMatch>? = null,
    @SerializedName("proximos") val proximos: List<RemoteMatch>? = null
)
