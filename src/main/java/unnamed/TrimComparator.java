/*
 * Same newest-first order as RecentsComparator, by last-watched time descending; addToRecents
 * sorts a user's entries with it so everything past the first 100 can be removed.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

/* compiled from: Comparisons.kt */
@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 VodProgressManager.kt\ncom/example/vodplayer/utils/VodProgressManager\n*L\n1#1,328:1\n166#2:329\n*E\n")
public final class TrimComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // Equal times compare as 0, which leaves their relative order to the stable sort.
        return ComparisonsKt.compareValues(((VodProgressManager.VodProgressEntry) t2).getLastWatchedTime(), ((VodProgressManager.VodProgressEntry) t).getLastWatchedTime());
    }
}
