package com.fenriren.zyon.models;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.NotNull;
import unnamed.SerialValue;

/**
 * Each constant is serialized as its SerialValue text, so changing that text changes the
 * serialized form, while renaming the constant does not.
 */
public enum PlaylistStatus {
    @SerialValue("active") ACTIVE,
    @SerialValue("inactive") INACTIVE,
    @SerialValue("error") ERROR,
    @SerialValue("syncing") SYNCING,
    @SerialValue("archived") ARCHIVED;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries<PlaylistStatus> getEntries() {
        return ENTRIES;
    }
}
