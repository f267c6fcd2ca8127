/*
 * Three kinds of search result: LIVE, VOD and SERIES. getEntries returns the EnumEntries list
 * cached once when the class loads.
 */
package com.fenriren.zyon.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum SearchResultType {
    LIVE,
    VOD,
    SERIES;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SearchResultType> getEntries() {
        return ENTRIES;
    }
}
