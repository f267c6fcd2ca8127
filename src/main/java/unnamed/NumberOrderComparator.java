/*
 * Orders IndexedChannel values by channel number in ascending order, using Integer.MAX_VALUE in
 * place of a null number.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 SportsChannelMatcher.kt\ncom/fenriren/zyon/sports/util/SportsChannelMatcher\n*L\n1#1,328:1\n168#2:329\n*E\n"})
public final class NumberOrderComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // Channels without a number sort last.
      Integer missing = Integer.MAX_VALUE;
      Integer firstNumber = ((SportsChannelMatcher.IndexedChannel) a).getNumber();
      Integer first = firstNumber == null ? missing : firstNumber;
      Integer secondNumber = ((SportsChannelMatcher.IndexedChannel) b).getNumber();
      // Example: numbers 3, null and 1 sort as 1, 3, null. Two missing numbers compare equal, and
      // a channel really numbered Integer.MAX_VALUE ties with a missing one.
      return ComparisonsKt.compareValues(first, secondNumber != null ? secondNumber : missing);
   }
}
