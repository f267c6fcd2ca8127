package unnamed;

/**
 * getState always returns the one StateHolder2 instance created at class load.
 */
public final class AppState {
    public static final boolean ENABLED = false;
    @vz6
    public static final StateHolder2 state = new StateHolder2(false);

    @l17
    public static final StateHolder2 getState() {
        return state;
    }

    public static void reset() {}
}
