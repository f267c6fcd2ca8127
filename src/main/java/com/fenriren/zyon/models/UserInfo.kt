package com.fenriren.zyon.models

import com.google.gson.annotations.SerializedName

/**
 * user_info of the player API's answer: auth is 1 for a known account; exp_date is Unix seconds
 * as text (null for an account that does not expire).
 */
data class UserInfo(
    @SerializedName("auth") val auth: Int = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("exp_date") val expDate: String? = null,
    @SerializedName("message") val message: String? = null
)
