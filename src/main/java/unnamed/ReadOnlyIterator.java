/*
 * Base for iterators whose remove always throws UnsupportedOperationException; subclasses must
 * supply hasNext and next.
 */
package unnamed;

import java.util.Iterator;

import com.google.errorprone.annotations.DoNotCall;

@ClassMarker
@TypeMarker
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    public ReadOnlyIterator() {}

    @Override // java.util.Iterator
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * The int argument is ignored.
     */
    public ReadOnlyIterator(int i) {}
}
