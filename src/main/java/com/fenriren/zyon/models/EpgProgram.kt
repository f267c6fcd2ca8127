/*
 * Gson model of one programme listing, with nullable description and lang; both timestamps are
 * kept as strings and need parsing before numeric use.
 */
package com.fenriren.zyon.models

import com.google.gson.annotations.SerializedName

data class EpgProgram(
    val id: String,
    val title: String,
    val description: String?,
    @SerializedName("start_timestamp")
    val startTimestamp: String,
    @SerializedName("stop_timestamp")
    val stopTimestamp: String,
    val start: String,
    val end: String,
    @SerializedName("channel_id")
    val channelId: String,
    val lang: String?
)
