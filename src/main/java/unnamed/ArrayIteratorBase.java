package unnamed;

import java.util.Iterator;

/** Iterates over array, whose slots hold keys and values in turn, from slot i on. */
public abstract class ArrayIteratorBase<K, V, T> implements Iterator<T> {
    public Object[] array = new Object[0];
    public int i;

    @Override
    public boolean hasNext() {
        return i < array.length;
    }
}
