/*
 * Orders LiveStream objects by a primary comparator first. Only when that comparator reports a tie
 * does it compare the streams' names, lower-cased in a fixed locale. LiveChannelAdapter pairs it
 * with StreamNumberComparator for its DEFAULT sort, so streams with the same number fall back to
 * name order.
 */
package unnamed;

import com.fenriren.zyon.models.LiveStream;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$thenBy$1\n+ 2 ChannelAdapter.kt\ncom/fenriren/zyon/adapters/ChannelAdapter\n*L\n1#1,328:1\n151#2:329\n*E\n"})
public final class ChainedNameComparator<T> implements Comparator {
    final Comparator comparator;
    final Locale locale;

    public ChainedNameComparator(Comparator comparator, Locale locale) {
        this.comparator = comparator;
        this.locale = locale;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        // Any non-zero result from the primary comparator decides the order, so names are never
        // read for streams it can already tell apart.
        int res = this.comparator.compare(obj, obj1);
        if (res != 0) {
            return res;
        }

        // A null name counts as the empty string, so it sorts before any non-empty name; for
        // example null against "a" compares "" with "a" and gives a negative result.
        String s = ((LiveStream) obj).getName();
        if (s == null) {
            s = "";
        } else {
            Locale locale = this.locale;
            // Throws NullPointerException if the comparator was built with a null locale, though
            // only when a name is present.
            locale.getClass();
            s = s.toLowerCase(locale);
            s.getClass();
        }

        String lowerCase = "";
        String s2 = ((LiveStream) obj1).getName();
        if (s2 != null) {
            Locale locale = this.locale;
            locale.getClass();
            lowerCase = s2.toLowerCase(locale);
            lowerCase.getClass();
        }

        return ComparisonsKt.compareValues(s, lowerCase);
    }
}
