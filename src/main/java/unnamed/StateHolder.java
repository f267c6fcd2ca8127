package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * No method here synchronizes on lock, so whoever locks on it decides what it guards.
 */
public final class StateHolder<T> {
    @unnamed.NotNull
    public List<unnamed.Item<T>> items = new ArrayList<>();
    @unnamed.Nullable
    public Object lock = new Object();
    @unnamed.Nullable
    public unnamed.StateListener listener;

    @unnamed.Nullable
    public final Object getLock() {
        return this.lock;
    }

    @unnamed.NotNull
    public final List<unnamed.Item<T>> getItems() {
        return this.items;
    }

    @unnamed.Nullable
    public final unnamed.StateListener getListener() {
        return this.listener;
    }

    /**
     * Passing null here makes any synchronized block on getLock() throw a NullPointerException.
     */
    public final void setLock(@unnamed.Nullable Object lock) {
        this.lock = lock;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it show up here.
     */
    public final void setItems(@unnamed.NotNull List<unnamed.Item<T>> items) {
        this.items = items;
    }

    public final void setListener(@unnamed.Nullable unnamed.StateListener listener) {
        this.listener = listener;
    }
}
