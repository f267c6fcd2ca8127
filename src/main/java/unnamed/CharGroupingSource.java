/*
 * Adapts a CharSequence to Kotlin's Grouping, so grouping operations such as eachCount can
 * aggregate over its characters. sourceIterator walks the sequence in order and keyOf returns the
 * character unchanged, so "aab" counts to a=2 and b=1.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.Grouping;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

@SourceDebugExtension({"SMAP\n_Strings.kt\nKotlin\n*S Kotlin\n*F\n+ 1 _Strings.kt\nkotlin/text/StringsKt___StringsKt$groupingBy$1\n+ 2 SportsChannelMatcher.kt\ncom/fenriren/zyon/sports/util/SportsChannelMatcher\n*L\n1#1,2565:1\n453#2:2566\n*E\n"})
public final class CharGroupingSource implements Grouping {
   final CharSequence $this_groupingBy;

   public CharGroupingSource(CharSequence $this_groupingBy) {
      this.$this_groupingBy = $this_groupingBy;
   }

   @Override
   public Object keyOf(Object element) {
      // The generic entry point unboxes the Character and delegates to the char overload, so an
      // element that is not a Character fails with ClassCastException.
      return this.keyOf((char) (Character) element);
   }

   @Override
   public Iterator<Character> sourceIterator() {
      return StringsKt.iterator(this.$this_groupingBy);
   }

   // Each character is its own grouping key.
   public Object keyOf(char element) {
      return element;
   }
}
