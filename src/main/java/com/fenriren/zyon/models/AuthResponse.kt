/*
 * Gson target for a JSON object holding user_info and server_info sections.
 */
package com.fenriren.zyon.models

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("user_info")
    val userInfo: UserInfo,
    @SerializedName("server_info")
    val serverInfo: ServerInfo
)
