/*
 * Parcelable programme row for display; start and stop timestamps default to 0 when not given.
 */
package com.fenriren.zyon.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpgDisplayItem(
    val time: String,
    val title: String,
    val description: String?,
    val isCurrentProgram: Boolean,
    val startTimestamp: Long = 0,
    val stopTimestamp: Long = 0
) : Parcelable
