package com.fenriren.zyon.models;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.NotNull;

/**
 * Kind of kids catalogue entry. getEntries returns the constants in declaration order.
 */
public enum KidsContentType {
    MOVIE,
    SERIES;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries<KidsContentType> getEntries() {
        return ENTRIES;
    }
}
