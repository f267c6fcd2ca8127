/*
 * Lets a LifecycleEventTarget be registered wherever a LifecycleEventObserver is expected; each
 * event is passed on, and the owner that sent it is dropped.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.lifecycle.LifecycleOwner;

/**
 * A {@link LifecycleEventObserver} that forwards every lifecycle event to its target.
 */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final LifecycleEventTarget target;

    public LifecycleObserverAdapter(LifecycleEventTarget target) {
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        target.handleLifecycleEvent(event);
    }
}
