package unnamed

import android.content.Context

/** The profile key that names the per-profile recents stores: the saved account's user. */
object CredentialStore {
    fun getCredentialKey(context: Context): String? = ChannelCoroutines.getCurrentUserId(context)
}
