package unnamed;

/** Listener that a {@link StateHolder} keeps. */
public interface StateListener {
}
