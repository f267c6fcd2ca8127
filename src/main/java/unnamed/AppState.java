/*
 * Holds one shared StateHolder2, built once with false and returned by getState; ENABLED is always
 * false and reset does nothing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppState {
    public static final boolean ENABLED = false;
    @NotNull
    public static final StateHolder2 state = new StateHolder2(false);

    @Nullable
    public static final StateHolder2 getState() {
        return state;
    }

    public static void reset() {}
}
