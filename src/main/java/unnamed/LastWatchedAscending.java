/*
 * Comparator over EpisodeProgress records by lastWatched, smallest first. EpisodeProgressManager
 * uses it to pick the oldest recent entries to drop.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

/** Orders episodes by last-watched time, oldest first. */
@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 EpisodeProgressManager.kt\ncom/example/app/utils/EpisodeProgressManager\n*L\n1#1,328:1\n147#2:329\n*E\n")
public final class LastWatchedAscending<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Casts both arguments, so any other element type throws ClassCastException. Times 100 and
        // 200 compare as negative.
        return ComparisonsKt.compareValues(((EpisodeProgressManager.EpisodeProgress) first).getLastWatched(), ((EpisodeProgressManager.EpisodeProgress) second).getLastWatched());
    }
}
