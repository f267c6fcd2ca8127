/*
 * Each method returns its value argument unchanged and never reads the StateScope receiver, so
 * passIntFirst and passIntSecond behave the same.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class StateValueUtils {

    @NonNull
    public static StateValue passRequired(StateScope $this$passRequired, @NonNull StateValue firstValue) {
        return firstValue;
    }

    @NonNullReturn
    public static NullableStateValue passNullable(StateScope $this$passNullable, @NonNullReturn NullableStateValue firstValue) {
        return firstValue;
    }

    public static int passIntFirst(StateScope $this$passIntFirst, int firstValue) {
        return firstValue;
    }

    public static int passIntSecond(StateScope $this$passIntSecond, int secondValue) {
        return secondValue;
    }
}
