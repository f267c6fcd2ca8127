package unnamed

import android.content.Context

/**
 * The list order per content type, chosen in Settings. The channel and series lists read theirs
 * through getSortMode, which picks the type from the screen that asks.
 */
object SortPreferences {
    enum class SortOrder { DEFAULT, ALPHABETICAL }

    enum class SortMode { DEFAULT, ALPHABETICAL }

    private const val PREFS = "sort_preferences"
    private const val KEY_CHANNELS = "sort_channels"
    private const val KEY_MOVIES = "sort_movies"
    private const val KEY_SERIES = "sort_series"

    private fun read(context: Context, key: String): SortOrder {
        val name = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null)
        return SortOrder.entries.firstOrNull { it.name == name } ?: SortOrder.DEFAULT
    }

    private fun write(context: Context, key: String, order: SortOrder) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, order.name).apply()
    }

    fun getChannelSortOrder(context: Context) = read(context, KEY_CHANNELS)
    fun getMovieSortOrder(context: Context) = read(context, KEY_MOVIES)
    fun getSeriesSortOrder(context: Context) = read(context, KEY_SERIES)
    fun setChannelSortOrder(context: Context, order: SortOrder) = write(context, KEY_CHANNELS, order)
    fun setMovieSortOrder(context: Context, order: SortOrder) = write(context, KEY_MOVIES, order)
    fun setSeriesSortOrder(context: Context, order: SortOrder) = write(context, KEY_SERIES, order)

    /** The order of the asking screen's type: channels for Live, series for Series, else movies. */
    fun getSortMode(context: Context): SortMode {
        val key = when (context.javaClass.simpleName) {
            "LiveActivity" -> KEY_CHANNELS
            "SeriesActivity" -> KEY_SERIES
            else -> KEY_MOVIES
        }
        return SortMode.valueOf(read(context, key).name)
    }
}
