package unnamed;

/** Holds one boolean state that {@link AppState} shares. */
public final class StateHolder2 {
    public final boolean value;

    public StateHolder2(boolean value) {
        this.value = value;
    }
}
