/*
 * Returns a new, empty platform PlaybackMetrics builder on each call.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFactory {

    public static PlaybackMetrics.Builder newBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
