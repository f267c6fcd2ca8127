/*
 * Keeps the list sorted by inserting each element at its binary-search position and cutting the
 * largest past maxSize.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/** Keeps the first maxSize elements in the comparator's order; larger ones are dropped. */
public final class BoundedSortedCollection<E> extends AbstractCollection<E> {
    private final ArrayList<E> items = new ArrayList<>();
    private final Comparator<? super E> comparator;
    private final int maxSize;

    public BoundedSortedCollection(Comparator<? super E> comparator, int maxSize) {
        this.comparator = comparator;
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(E element) {
        // Given [1,4,7] with maxSize 3, adding 5 inserts it at 2, and 7 is cut. Adding 9 instead
        // inserts it last, where it is cut at once, so add returns false.
        int index = Collections.binarySearch(items, element, comparator);
        items.add(index < 0 ? -index - 1 : index, element);
        if (items.size() > maxSize) {
            items.remove(items.size() - 1);
        }
        return items.contains(element);
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
