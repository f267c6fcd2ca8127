package unnamed;

import java.util.Locale;

public final class DateFormatterKt {
   // Calls mx1.b, using false for the third argument when bit 4 of mask is set.
   public static String formatDate(mx1 formatter, Long dateMillis, Locale locale, boolean flag, int mask, Object superMarker) {
      // Only the bit with value 4 in mask is read. The formatter, date and locale are always
      // passed through unchanged.
      if (superMarker == null) {
         return formatter.b(dateMillis, locale, (mask & 4) != 0 ? false : flag);
      }
      // This is reached only for a non-null superMarker, which skips formatting; null is returned
      // if hl0.a comes back.
      hl0.a("Super calls with default arguments not supported in this target, function: formatDate");
      return null;
   }
}
