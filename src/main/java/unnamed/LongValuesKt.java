package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty;
import org.jetbrains.annotations.NotNull;

/**
 * Static accessors that read and write a {@link MutableLongState} through its boxed and
 * unboxed values.
 */
public final class LongValuesKt {
    /**
     * Returns the boxed value of the state.
     */
    @AutoboxingStateValueProperty(preferredPropertyName = "longValue")
    @NotNull
    public static Long getValue(MutableLongState state) {
        // Boxes the state's primitive long.
        return state.getLongValue();
    }

    public static Object getValueObject(MutableLongState state) {
        // Returns the state's value as a plain Object.
        return state.getValue();
    }

    /**
     * Sets the state to a new value.
     */
    @AutoboxingStateValueProperty(preferredPropertyName = "longValue")
    public static void setValue(MutableLongState state, long newValue) {
        state.setLongValue(newValue);
    }

    /**
     * Sets the state to a new value given as a {@link Number}.
     */
    public static void setValue(MutableLongState state, Object value) {
        // Accepts any Number. longValue() drops any fraction, so 2.9 becomes 2; a non-Number
        // throws ClassCastException and null throws NullPointerException.
        state.setValue(((Number) value).longValue());
    }

    public static long getLongValue(MutableLongState state) {
        // Goes through the boxed getter and unboxes the result.
        return getValue(state);
    }

    /**
     * Sets the state to a new value.
     */
    public static void setLongValue(MutableLongState state, long newValue) {
        state.setLongValue(newValue);
    }
}
