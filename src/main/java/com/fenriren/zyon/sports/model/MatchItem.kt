package com.fenriren.zyon.sports.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A match of the sports agenda (table jogos). Team A plays at home; the scores are the goals of
 * each side, and description is the match's state word that MatchAdapter turns into its label.
 */
@Entity(tableName = "jogos")
data class MatchItem(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "time_a") val timeA: String?,
    @ColumnInfo(name = "id_camp") val idCamp: Int,
    @ColumnInfo(name = "logo_a") val logoA: String?,
    @ColumnInfo(name = "gols_a") val golsA: Int,
    @ColumnInfo(name = "time_b") val timeB: String?,
    @ColumnInfo(name = "logo_b") val logoB: String?,
    @ColumnInfo(name = "gols_b") val golsB: Int,
    val description: String?,
    val start: String?,
    @ColumnInfo(name = "camp_name") val campName: String?,
    @ColumnInfo(name = "logo_camp") val logoCamp: String?,
    @ColumnInfo(name = "camp_id") val campId: Int
)
