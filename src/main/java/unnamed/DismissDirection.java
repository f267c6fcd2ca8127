package unnamed;

import com.google.common.annotations.Beta;
import kotlin.DeprecationLevel;

/**
 * An indicator for the direction of a completed dismiss gesture.
 */
@kotlin.Deprecated(level = DeprecationLevel.WARNING,
    message = "Dismiss direction is no longer used by SwipeToDismissBoxState. Please use"
        + " SwipeToDismissBoxValue instead.")
@Beta
public enum DismissDirection {
    /**
     * Swipe from start to end.
     */
    StartToEnd,

    /**
     * Swipe from end to start.
     */
    EndToStart
}
