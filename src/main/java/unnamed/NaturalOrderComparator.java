/*
 * Orders values by their own compareTo. The raw compare casts both arguments to Comparable, so an
 * argument that is not Comparable throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import androidx.annotation.NonNull;

public final class NaturalOrderComparator implements Comparator {

    @NonNull
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator(0);

    public NaturalOrderComparator() {
    }

    public int compare(@NonNull Comparable<Object> a, @NonNull Comparable<Object> b) {
        return a.compareTo(b);
    }

    @Override
    @NonNull
    public final Comparator<Comparable<Object>> reversed() {
        // Returns the shared ReverseOrderComparator instance instead of building a new reversing
        // wrapper.
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrderComparator.INSTANCE;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compare((Comparable)first, (Comparable)second);
    }

    public NaturalOrderComparator(int ignored) {
    }
}
