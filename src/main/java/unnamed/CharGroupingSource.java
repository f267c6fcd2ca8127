package unnamed;

import java.util.Iterator;

@pt9({"SMAP\n_Strings.kt\nKotlin\n*S Kotlin\n*F\n+ 1 _Strings.kt\nkotlin/text/StringsKt___StringsKt$groupingBy$1\n+ 2 SportsChannelMatcher.kt\ncom/fenriren/zyon/sports/util/SportsChannelMatcher\n*L\n1#1,2565:1\n453#2:2566\n*E\n"})
public final class CharGroupingSource implements l04 {
   final CharSequence $this_groupingBy;

   public CharGroupingSource(CharSequence $this_groupingBy) {
      this.$this_groupingBy = $this_groupingBy;
   }

   @Override
   public Object a(Object element) {
      // The cast unboxes to char, so a null element throws NullPointerException.
      return this.keyOf((Character) element);
   }

   @Override
   public Iterator<Character> b() {
      return l4a.U3(this.$this_groupingBy);
   }

   // Each character is its own grouping key.
   public Object keyOf(char element) {
      return element;
   }
}
