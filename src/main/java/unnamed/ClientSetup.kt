package unnamed

import android.content.Context

/**
 * The sports screen's client: the native layer that maps and matches its data, and the searches
 * saved for it (one a line; the first one opens the screen instead of all matches).
 */
object ClientSetup {
    fun setup(context: Context) = NetworkSetup.install(context)

    fun savedSearchQueries(context: Context): List<String> =
        context.getSharedPreferences("sports", Context.MODE_PRIVATE).getString("search_queries", null)
            ?.lines()?.filter { it.isNotBlank() }.orEmpty()
}
