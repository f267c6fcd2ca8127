package com.fenriren.zyon.models

import com.google.gson.annotations.SerializedName

/**
 * server_info of the player API's answer; only its presence is checked.
 */
data class ServerInfo(
    @SerializedName("url") val url: String? = null,
    @SerializedName("port") val port: String? = null,
    @SerializedName("server_protocol") val serverProtocol: String? = null,
    @SerializedName("timezone") val timezone: String? = null
)
