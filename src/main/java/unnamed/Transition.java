package unnamed;

/** Something that tells its listeners when it has changed. */
public interface Transition {
    void addListener(TransitionListener listener);

    void removeListener(TransitionListener listener);

    /** Told when a transition it listens to has changed. */
    abstract class TransitionListener {
        public TransitionListener(int unused) {
        }

        public abstract void onChildEnd(Transition child, int flags);
    }
}
