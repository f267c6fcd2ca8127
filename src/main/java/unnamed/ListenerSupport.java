/*
 * Creates its listener queue lazily on the first addListener, under the object's monitor.
 * removeListener and both notify methods read the field under the same lock, return at once when
 * no listener was ever added, then call the queue outside the lock.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Provides a basic implementation of a {@link Transition}, handling the storage and accessing of
 * {@link Transition.TransitionListener}s.
 */
public class ListenerSupport implements Transition {
    /**
     * transient, so Java serialization skips it; it stays null until the first addListener.
     */
    public transient ListenerQueue listeners;

    public ListenerSupport() {}

    @Override
    public void addListener(@NonNull TransitionListener listener) {
        synchronized (this) {
            if (listeners == null) {
                listeners = new ListenerQueue();
            }
        }
        listeners.add(listener);
    }

    @Override
    public void removeListener(@NonNull TransitionListener listener) {
        ListenerRegistry registry;
        synchronized (this) {
            registry = listeners;
            if (registry == null) {
                return;
            }
        }
        registry.remove(listener);
    }

    public void notifyUpdated() {
        ListenerRegistry registry;
        synchronized (this) {
            registry = listeners;
            if (registry == null) {
                return;
            }
        }
        // Passes this as the source, 0 as the int and null as the last argument; notifyUpdatedWith
        // differs only in forwarding its int.
        registry.notify(this, 0, null);
    }

    public void notifyUpdatedWith(int i) {
        ListenerRegistry registry;
        synchronized (this) {
            registry = listeners;
            if (registry == null) {
                return;
            }
        }
        registry.notify(this, i, null);
    }

    public ListenerSupport(int i) {}
}
