package unnamed;

import androidx.lifecycle.Lifecycle;

/** Receives lifecycle events passed on by a {@link LifecycleObserverAdapter}. */
public interface LifecycleEventTarget {
    void handleLifecycleEvent(Lifecycle.Event event);
}
