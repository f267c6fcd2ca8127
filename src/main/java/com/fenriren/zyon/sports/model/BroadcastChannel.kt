/*
 * Room entity for the channel rows of a match, filled by Gson from JSON. Each row points at its
 * MatchItem through jogoId.
 */
package com.fenriren.zyon.sports.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Deleting a MatchItem also deletes every row whose jogoId holds its id. The index on jogoId
 * serves that cascade and lookups by match.
 */
@Entity(
    tableName = "canais",
    foreignKeys = [ForeignKey(
        entity = MatchItem::class,
        parentColumns = ["id"],
        childColumns = ["jogoId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("jogoId")]
)
data class BroadcastChannel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var jogoId: Int = 0,
    @SerializedName("chid")
    var chid: Int? = null,
    @SerializedName("epgSameAs")
    var epgSameAs: Int? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("big")
    var big: String? = null,
    @SerializedName("init")
    var init: String? = null
)
