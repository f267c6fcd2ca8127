/*
 * Abstract ListIterator base on ReadOnlyIterator: subclasses supply traversal, while add and set
 * are final and always throw UnsupportedOperationException, so no subclass can enable them.
 */
package unnamed;

import java.util.ListIterator;

@kt2
@l14
public abstract class ImmutableListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
    public ImmutableListIterator() {
        super(0);
    }

    @Override // java.util.ListIterator
    @Deprecated
    @vh2("Always throws UnsupportedOperationException")
    public final void add(@ye7 E e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    @Deprecated
    @vh2("Always throws UnsupportedOperationException")
    public final void set(@ye7 E e) {
        throw new UnsupportedOperationException();
    }

    /**
     * The int argument is never read; this behaves like the no-argument constructor.
     */
    public ImmutableListIterator(int ignored) {
        super(0);
    }
}
