package unnamed

/** The tiles of the settings screen, in the order they are offered. */
enum class SettingsAction {
    CLEAR_CHANNEL_HISTORY,
    CLEAR_MOVIE_HISTORY,
    CLEAR_SERIES_HISTORY,
    CHANGE_PARENTAL_PASSWORD,
    ORDER_CHANNELS,
    ORDER_MOVIES,
    ORDER_SERIES
}

/** One settings tile: its action, its title and, for the sort tiles, the current order. */
data class SettingsActionItem(
    val action: SettingsAction,
    val title: String,
    val subtitle: String? = null
)
