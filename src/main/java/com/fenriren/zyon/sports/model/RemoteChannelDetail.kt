package com.fenriren.zyon.sports.model

import com.google.gson.annotations.SerializedName

/**
 * A broadcast channel of a RemoteMatch as the sports API details it; its keys are the ones
 * BroadcastChannel stores.
 */
data class RemoteChannelDetail(
    @SerializedName("chid") val chid: Int? = null,
    @SerializedName("epgSameAs") val epgSameAs: Int? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("big") val big: String? = null,
    @SerializedName("init") val init: String? = null
)
