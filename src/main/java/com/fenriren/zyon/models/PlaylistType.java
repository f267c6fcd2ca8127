package com.fenriren.zyon.models;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.NotNull;
import unnamed.SerialValue;

/**
 * XTREAM_CODES serializes as "xtream", not as its constant name. The other three use their
 * lower-case name.
 */
public enum PlaylistType {
    @SerialValue("m3u8") M3U8,
    @SerialValue("xtream") XTREAM_CODES,
    @SerialValue("local") LOCAL,
    @SerialValue("custom") CUSTOM;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries<PlaylistType> getEntries() {
        return ENTRIES;
    }
}
