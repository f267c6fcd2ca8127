/*
 * Orders LiveStream objects by their num value in ascending order, and treats a missing num as
 * Integer.MAX_VALUE so that unnumbered streams fall to the end.
 */
package unnamed;

import com.fenriren.zyon.models.LiveStream;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 ChannelAdapter.kt\ncom/fenriren/zyon/adapters/ChannelAdapter\n*L\n1#1,328:1\n150#2:329\n*E\n"})
public final class StreamNumberComparator<T> implements Comparator{
    @Override
    public final int compare(Object obj, Object obj1) {
        Integer num1 = ((LiveStream)obj).getNum();
        // With nums 3, null and 1, the order is 1, 3 and then the unnumbered stream; two missing
        // nums tie, which leaves ChainedNameComparator to order them by name.
        if (num1 == null) {
            num1 = Integer.MAX_VALUE;
        }

        Integer num2 = ((LiveStream)obj1).getNum();
        if (num2 == null) {
            num2 = Integer.MAX_VALUE;
        }

        return ComparisonsKt.compareValues(num1, num2);
    }
}
