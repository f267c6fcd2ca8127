/*
 * Comparator over EpisodeProgress records by lastWatched, largest first. EpisodeProgressManager
 * uses it to list recent episodes newest first.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

/** Orders episodes by last-watched time, newest first. */
@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 EpisodeProgressManager.kt\ncom/example/app/utils/EpisodeProgressManager\n*L\n1#1,328:1\n130#2:329\n*E\n")
public final class LastWatchedDescending<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped relative to ascending order, so a record watched at 200 sorts
        // before one watched at 100.
        return ComparisonsKt.compareValues(((EpisodeProgressManager.EpisodeProgress) second).getLastWatched(), ((EpisodeProgressManager.EpisodeProgress) first).getLastWatched());
    }
}
