package unnamed

import android.content.Context
import com.fenriren.zyon.models.VodStream

/**
 * Favourite movies, one set of stream ids per user in shared preferences.
 */
class FavoritesRepository private constructor(context: Context) {

    private val prefs = context.getSharedPreferences("vod_favorites", Context.MODE_PRIVATE)

    /** Ids of the user's favourite movies (the name is shared with the series manager's). */
    fun getSeriesIdsForUser(username: String): Set<String> = prefs.getStringSet("ids_$username", null)?.toSet() ?: emptySet()

    fun isFavorite(stream: VodStream, username: String): Boolean = stream.streamId.toString() in getSeriesIdsForUser(username)

    /** Adds or removes the movie; true when it is a favourite afterwards. */
    fun toggleFavorite(stream: VodStream, username: String): Boolean {
        val ids = getSeriesIdsForUser(username).toMutableSet()
        val id = stream.streamId.toString()
        val added = id !in ids
        if (added) ids.add(id) else ids.remove(id)
        prefs.edit().putStringSet("ids_$username", ids).apply()
        return added
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): FavoritesRepository = FavoritesRepository(context.applicationContext)
    }
}
