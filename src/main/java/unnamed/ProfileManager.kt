package unnamed

import android.content.Context

/**
 * The active profile is the signed-in user: per-profile stores (series recents, legacy favourites)
 * use the same name as the player's recents, "default" when nobody is signed in.
 */
object ProfileManager {
    fun getActiveProfileId(context: Context): String = UserSessionHolder.currentUser(context) ?: "default"
}
