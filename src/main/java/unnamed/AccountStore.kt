package unnamed

import android.content.Context

/** Names the per-account stores of the movie player (last watched movie) by the saved account. */
object AccountStore {
    fun getActiveAccountKey(context: Context): String? = ChannelCoroutines.getCurrentUserId(context)
}
