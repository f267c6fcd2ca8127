/*
 * Mutable holder for a list of items, a lock object and an optional listener, each with a plain
 * getter and setter and no checks or synchronization of its own. The lock starts as a new Object
 * and the list as an empty ArrayList; setItems stores the caller's list reference itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateHolder<T> {
    @NotNull
    public List<unnamed.Item<T>> items = new ArrayList<>();
    @Nullable
    public Object lock = new Object();
    @Nullable
    public unnamed.StateListener listener;

    @Nullable
    public final Object getLock() {
        return this.lock;
    }

    @NotNull
    public final List<unnamed.Item<T>> getItems() {
        return this.items;
    }

    @Nullable
    public final unnamed.StateListener getListener() {
        return this.listener;
    }

    public final void setLock(@Nullable Object lock) {
        this.lock = lock;
    }

    public final void setItems(@NotNull List<unnamed.Item<T>> items) {
        this.items = items;
    }

    public final void setListener(@Nullable unnamed.StateListener listener) {
        this.listener = listener;
    }
}
