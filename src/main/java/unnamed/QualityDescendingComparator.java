/*
 * Adds a quality tie-breaker to a wrapped comparator. When that comparator returns zero,
 * IndexedChannel values are ordered by Quality rank from highest to lowest. A missing quality
 * counts as rank -1, so it comes after SD.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$thenByDescending$1\n+ 2 SportsChannelMatcher.kt\ncom/fenriren/zyon/sports/util/SportsChannelMatcher\n*L\n1#1,328:1\n169#2:329\n*E\n"})
public final class QualityDescendingComparator<T> implements Comparator {
   final Comparator $this_thenByDescending;

   public QualityDescendingComparator(Comparator $this_thenByDescending) {
      this.$this_thenByDescending = $this_thenByDescending;
   }

   @Override
   public final int compare(Object a, Object b) {
      Integer missing = -1;
      int result = this.$this_thenByDescending.compare(a, b);
      if (result != 0) {
         return result;
      } else {
         // Arguments are swapped so that higher quality ranks come first.
         SportsChannelMatcher.Quality secondQuality = ((SportsChannelMatcher.IndexedChannel) b).getQuality();
         Integer secondRank = secondQuality != null ? Integer.valueOf(secondQuality.getRank()) : missing;
         SportsChannelMatcher.Quality firstQuality = ((SportsChannelMatcher.IndexedChannel) a).getQuality();
         // Example: a UHD_4K channel (rank 3) against an HD one (rank 1) gives compareValues(1,
         // 3), which is negative, so 4K comes first. HD against null gives compareValues(-1, 1),
         // which places the channel with no quality after.
         return ComparisonsKt.compareValues(secondRank, firstQuality != null ? Integer.valueOf(firstQuality.getRank()) : missing);
      }
   }
}
