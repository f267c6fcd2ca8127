package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 4)
public final class ArrayKeyIterator<K, V> extends ArrayIteratorBase<K, V, K> {
    public static final int $stable = 0;

    public ArrayKeyIterator() {
    }

    /**
     * Returns the slot at i and moves i to the next key. For example, i = 4 returns array[4] and
     * leaves i at 6.
     */
    @Override
    public K next() {
        // Keys and values alternate in the array, so step over the value slot.
        int i = this.i;
        this.i = i + 2;
        return (K) this.array[i];
    }

    public ArrayKeyIterator(int i) {
    }
}
