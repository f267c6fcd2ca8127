/*
 * Hands out a new BoundedSortedCollection on each get call, all using the comparator and maximum
 * size fixed at construction.
 */
package unnamed;

import java.util.Comparator;
import java.util.function.Supplier;

public final class SortedSupplier implements Supplier {
    public final int maxSize;
    public final Comparator comparator;

    public SortedSupplier(int maxSize, Comparator comparator) {
        this.maxSize = maxSize;
        this.comparator = comparator;
    }

    @Override
    public final Object get() {
        return new BoundedSortedCollection<>(this.comparator, this.maxSize);
    }
}
