package unnamed

/**
 * How far a list screen has loaded.
 */
enum class LoadingState {
    IDLE,
    CATEGORIES_LOADED
}
