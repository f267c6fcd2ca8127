/*
 * Lazily yields the elements of a source sequence that the predicate rejects, through a local
 * iterator that reads ahead from the source until it finds a rejected element. Each call to
 * iterator starts a new pass over the source. The iterator is read-only, and remove throws.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sequence of the source elements for which the predicate returns false.
 */
public final class FilteredIterable<T> implements Sequence<T>{
    @NotNull
    public final Sequence<T> source;
    @NotNull
    public final Function1<T,Boolean> predicate;


    public FilteredIterable(@NotNull Sequence<? extends T> source, @NotNull Function1<? super T,Boolean> predicate) {
        this.source = (Sequence<T>) source;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    @NotNull
    public Iterator<T> iterator() {
        final class FilteringIterator implements Iterator<T>, KMappedMarker {
            // state is -1 until calculated, 0 if the next element comes from the source, 1 if nextItem holds it
            public int state = -1;
            @Nullable
            public T nextItem;
            @NotNull
            public final Iterator<T> iterator = FilteredIterable .this.source.iterator();

            /**
             * Consumes source items until one fails the predicate and stores it in nextItem with
             * state 1; items that pass are discarded. If the source runs out first, state becomes
             * 0.
             */
            private final void calcNext() {
                while (iterator.hasNext()) {
                    T item = iterator.next();
                    if (!FilteredIterable.this.predicate.invoke(item)) {
                        nextItem = item;
                        state = 1;
                        return;
                    }
                }
                state = 0;
            }

            public int getState() {
                return state;
            }

            public void setState(int i) {
                this.state = i;
            }

            public Iterator<T> getDelegate() {
                return iterator;
            }

            public T getPending() {
                return nextItem;
            }

            public void setPending(T item) {
                this.nextItem = item;
            }

            @Override
            public boolean hasNext() {
                if (state == -1) calcNext();
                // After calcNext, state 0 means the source is exhausted, so this returns false.
                return state == 1 || iterator.hasNext();
            }

            @Override
            public T next() {
                if (state == -1) {
                    calcNext();
                }
                if (state == 1) {
                    T result = nextItem;
                    nextItem = null;
                    // Resetting state to -1 makes the next hasNext or next search again. For
                    // source [1, 2, 3] with predicate "is even": the first next returns 1, the
                    // second skips 2 and returns 3, and then hasNext exhausts the source and
                    // returns false.
                    state = -1;
                    return result;
                }
                // Reached only with state 0, so end of input is reported by the exhausted source
                // iterator in its own way.
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };

        return new FilteringIterator();
    }
}
