/*
 * Two content kinds, movie and series. getEntries returns the EnumEntries list that is built once
 * from values() when the class loads.
 */
package com.fenriren.zyon.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum KidsContentType {
    MOVIE,
    SERIES;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<KidsContentType> getEntries() {
        return ENTRIES;
    }
}
