package unnamed;

import java.util.Iterator;

@ClassMarker
@TypeMarker
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    public ReadOnlyIterator() {}

    @Override // java.util.Iterator
    @Deprecated
    @CallNotAllowed("Always throws UnsupportedOperationException")
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public ReadOnlyIterator(int i) {}
}
