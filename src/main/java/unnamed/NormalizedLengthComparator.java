/*
 * Adds a tie-breaker to a wrapped comparator. When that comparator returns zero, two
 * IndexedChannel values are ordered by the length of their normalized text, shortest first.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$thenBy$1\n+ 2 SportsChannelMatcher.kt\ncom/fenriren/zyon/sports/util/SportsChannelMatcher\n*L\n1#1,328:1\n170#2:329\n*E\n"})
public final class NormalizedLengthComparator<T> implements Comparator {
   final Comparator $this_then;

   public NormalizedLengthComparator(Comparator $this_then) {
      this.$this_then = $this_then;
   }

   @Override
   public final int compare(Object a, Object b) {
      int result = this.$this_then.compare(a, b);
      if (result != 0) {
         return result;
      } else {
         // compareValues sorts ascending, so normalized lengths 5 and 9 give a negative result and
         // the 5-character channel ranks first. Both arguments must be IndexedChannel, or the cast
         // throws.
         return ComparisonsKt.compareValues(((SportsChannelMatcher.IndexedChannel) a).getNormalized().length(), ((SportsChannelMatcher.IndexedChannel) b).getNormalized().length());
      }
   }
}
