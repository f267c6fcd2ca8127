package com.fenriren.zyon.models;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.NotNull;

/**
 * Kind of search hit. getEntries keeps declaration order, which is LIVE, VOD, SERIES.
 */
public enum SearchResultType {
    LIVE,
    VOD,
    SERIES;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries<SearchResultType> getEntries() {
        return ENTRIES;
    }
}
