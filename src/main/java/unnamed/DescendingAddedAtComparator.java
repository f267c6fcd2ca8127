/*
 * Orders favorite entries by addedAt, largest first, by passing second before first to
 * Long.compare; equal times compare as zero.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders favorite entries newest first by their added time.
 */
public final class DescendingAddedAtComparator<T> implements Comparator {
    
    public DescendingAddedAtComparator() {
        super();
    }
    
    @java.lang.Override()
    public final int compare(Object first, Object second) {
        // Both casts throw ClassCastException for arguments that are not entries.
        return Long.compare(((SeriesFavoriteManager.FavoriteSeriesEntry) second).getAddedAt(),
                ((SeriesFavoriteManager.FavoriteSeriesEntry) first).getAddedAt());
    }
}
