package unnamed

import android.content.Context

/** The signed-in user, whose recent series the episode player records. */
object UserSessionHolder {
    fun currentUser(context: Context): String? = ChannelCoroutines.getCurrentUserId(context)
}
