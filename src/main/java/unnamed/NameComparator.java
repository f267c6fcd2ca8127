/*
 * Orders LiveStream objects by name alone, lower-casing both names in the given locale so that
 * case does not affect the order. LiveChannelAdapter uses it for its ALPHABETICAL sort.
 */
package unnamed;

import com.fenriren.zyon.models.LiveStream;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 ChannelAdapter.kt\ncom/fenriren/zyon/adapters/ChannelAdapter\n*L\n1#1,328:1\n153#2:329\n*E\n"})
public final class NameComparator<T> implements Comparator{
    final Locale locale;

    public NameComparator(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        // A missing name becomes the empty string and sorts first; null, "b" and "A" come out as
        // null, "A", "b", because "" is less than "a", which is less than "b".
        String s = ((LiveStream)obj).getName();
        if (s == null) {
            s = "";
        } else {
            Locale locale = this.locale;
            // Throws NullPointerException if the comparator was built with a null locale.
            locale.getClass();
            s = s.toLowerCase(locale);
            s.getClass();
        }

        String lowerCase = "";
        String s2 = ((LiveStream)obj1).getName();
        if (s2 != null) {
            Locale locale = this.locale;
            locale.getClass();
            lowerCase = s2.toLowerCase(locale);
            lowerCase.getClass();
        }

        return ComparisonsKt.compareValues(s, lowerCase);
    }
}
