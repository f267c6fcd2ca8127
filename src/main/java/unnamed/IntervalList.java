package unnamed;

import kotlin.jvm.functions.Function1;

/** A list made of intervals of items. */
public final class IntervalList {
    /** One interval: the key and the content type of each of its items, by index. */
    public interface Interval {
        Function1<Integer, Object> getKey();

        Function1<Integer, Object> getContentType();
    }
}
