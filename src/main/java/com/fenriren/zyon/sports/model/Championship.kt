/*
 * Immutable Gson model of a championship's name, logo and id, not stored by Room.
 */
package com.fenriren.zyon.sports.model

import com.google.gson.annotations.SerializedName

data class Championship(
    @SerializedName("campName") val campName: String? = null,
    @SerializedName("logoCamp") val logoCamp: String? = null,
    @SerializedName("id") val id: Int = 0
)
