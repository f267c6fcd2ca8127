/*
 * Playlist lifecycle states. Gson reads and writes each one as the lowercase string in its
 * SerializedName, so renaming a constant keeps the JSON form, while editing an annotation changes
 * it.
 */
package com.fenriren.zyon.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;
import com.google.gson.annotations.SerializedName;

public enum PlaylistStatus {
    @SerializedName("active") ACTIVE,
    @SerializedName("inactive") INACTIVE,
    @SerializedName("error") ERROR,
    @SerializedName("syncing") SYNCING,
    @SerializedName("archived") ARCHIVED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PlaylistStatus> getEntries() {
        return ENTRIES;
    }
}
