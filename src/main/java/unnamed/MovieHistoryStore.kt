package unnamed

import android.content.Context

/** The last movie the player opened for each account ("last_watched_<user>"). */
class MovieHistoryStore private constructor(private val context: Context) {

    /** Forgets the user's last watched movie; the live screen's last channel in that file stays. */
    fun clearUser(username: String) {
        context.getSharedPreferences("last_watched_$username", Context.MODE_PRIVATE).edit()
            .remove("last_watched_movie_id").remove("last_watched_movie_title").remove("last_watched_timestamp")
            .apply()
    }

    companion object {
        fun getInstance(context: Context): MovieHistoryStore = MovieHistoryStore(context.applicationContext)
    }
}
