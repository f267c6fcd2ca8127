/*
 * Room table of championship categories, read by Gson from the same JSON keys as Championship.
 */
package com.fenriren.zyon.sports.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "categorias")
data class ChampionshipCategory(
    @PrimaryKey @ColumnInfo(name = "category") @SerializedName("id") var category: Int = 0,
    @ColumnInfo(name = "category_name") @SerializedName("campName") var categoryName: String? = null,
    @ColumnInfo(name = "logo") @SerializedName("logoCamp") var logo: String? = null
)
