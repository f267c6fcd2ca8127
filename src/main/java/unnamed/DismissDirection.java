package unnamed;

/**
 * An indicator for the direction of a completed dismiss gesture.
 */
@DeprecatedApi(level = DeprecationLevel.WARNING,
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
