package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.RestrictTo;

/**
 * Represents a component that holds a state and governs its state changes.
 */
public interface StatefulComponent<C extends StateOwner> extends Component {

    /** Initial state. */
    int STATE_IDLE = 0;

    /** Active state. */
    int STATE_ACTIVE = 1;

    /**
     * Low-range.
     */
    int LEVEL_LOW = 1;
    /**
     * Medium-range.
     */
    int LEVEL_MEDIUM = 2;
    /**
     * High-range.
     */
    int LEVEL_HIGH = 3;

    /**
     * Enters the given state.
     */
    void enter(C state);

    /**
     * Sets the state.
     * @param state State.
     */
    
    void setState(int state);

    /**
     * Exits the given state.
     */
    void exit(C state);

    /**
     * Returns the state attached to this component.
     */
    int getState();



    /**
     * SOURCE retention drops these annotations at compile time, so nothing can read them at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @interface PublicState {}

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @interface RestrictedState {}

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @interface ExperimentalState {}

    /** Closed state. */
    int STATE_CLOSED = 5;
}
