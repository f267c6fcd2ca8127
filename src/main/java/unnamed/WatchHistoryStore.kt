package unnamed

import android.content.Context
import com.fenriren.zyon.models.WatchHistory
import com.google.gson.Gson

// VOD progress that PlayerManager tracks per stream id and title, kept as JSON in preferences.
class WatchHistoryStore private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("watch_history", Context.MODE_PRIVATE)
    private val gson = Gson()

    // Completed above 90% of the duration, as the progress managers count it.
    fun saveProgress(vodId: Long, title: String, position: Long, duration: Long) {
        val entry = WatchHistory(vodId, title, position, duration, isCompleted = position.toDouble() / duration > 0.9)
        prefs.edit().putString("${vodId}_$title", gson.toJson(entry)).apply()
    }

    fun getHistory(vodId: Long, title: String): WatchHistory? =
        prefs.getString("${vodId}_$title", null)?.let { gson.fromJson(it, WatchHistory::class.java) }

    companion object {
        @Volatile
        private var instance: WatchHistoryStore? = null

        fun getInstance(context: Context): WatchHistoryStore =
            instance ?: synchronized(this) {
                instance ?: WatchHistoryStore(context.applicationContext).also { instance = it }
            }
    }
}
