package unnamed;

import java.util.ArrayList;

/** The listeners of one {@link Transition}, told in the order they were added. */
public class ListenerRegistry {
    private final ArrayList<Transition.TransitionListener> listeners = new ArrayList<>();

    public synchronized void add(Transition.TransitionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void remove(Transition.TransitionListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener that source changed; extra is not used. */
    public void notify(Transition source, int flags, Object extra) {
        ArrayList<Transition.TransitionListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Transition.TransitionListener listener : copy) {
            listener.onChildEnd(source, flags);
        }
    }
}
