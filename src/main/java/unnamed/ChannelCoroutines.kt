package unnamed

import android.content.Context

/** The live screen's per-user stores (favourites, recents, last channel) are named by this id. */
object ChannelCoroutines {
    /** Username of the saved account, or null when none is saved. */
    fun getCurrentUserId(context: Context): String? = DatabaseHelper.getInstance(context).getSavedAuth()?.username
}
