/*
 * Playlist source kinds, serialized by Gson through SerializedName. XTREAM_CODES travels as
 * "xtream", not as its constant name, so the annotation value is the wire form to match.
 */
package com.fenriren.zyon.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;
import com.google.gson.annotations.SerializedName;

public enum PlaylistType {
    @SerializedName("m3u8") M3U8,
    @SerializedName("xtream") XTREAM_CODES,
    @SerializedName("local") LOCAL,
    @SerializedName("custom") CUSTOM;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PlaylistType> getEntries() {
        return ENTRIES;
    }
}
