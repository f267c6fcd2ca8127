/*
 * Holds one playback position in final fields: window and period indexes, an optional media item
 * with its index, an optional period uid, and two millisecond positions.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;

@ApiMarker
public final class PositionInfo {
    
    public final int windowIndex;
    public final int periodIndex;
    @Nullable
    public final MediaItem mediaItem;
    public final int mediaItemIndex;
    @Nullable
    public final Object periodUid;
    public final long positionMs;
    public final long contentPositionMs;

    public PositionInfo(int windowIndex, int periodIndex, @Nullable MediaItem mediaItem, int mediaItemIndex, @Nullable Object periodUid, long positionMs, long contentPositionMs) {
        this.windowIndex = windowIndex;
        this.periodIndex = periodIndex;
        this.mediaItem = mediaItem;
        this.mediaItemIndex = mediaItemIndex;
        this.periodUid = periodUid;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
    }

    /**
     * Fills the rest with periodIndex -1, mediaItemIndex 0, null item and uid, and Long.MIN_VALUE
     * + 1 for both positions.
     */
    public PositionInfo(int windowIndex) {
        this(windowIndex, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }
}
