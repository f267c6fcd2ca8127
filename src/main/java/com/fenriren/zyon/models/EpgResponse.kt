/*
 * Gson wrapper whose epg_listings array becomes the list of programmes.
 */
package com.fenriren.zyon.models

import com.google.gson.annotations.SerializedName

data class EpgResponse(
    @SerializedName("epg_listings")
    val epgListings: List<EpgProgram>
)
