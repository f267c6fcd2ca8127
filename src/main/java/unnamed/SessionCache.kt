package unnamed

import com.fenriren.zyon.models.SavedAuth

/** The signed-in account kept in memory, so screens can show it before the database answers. */
object SessionCache {
    @Volatile
    private var session: SavedAuth? = null

    fun getCached(): SavedAuth? = session

    fun cache(auth: SavedAuth?) {
        session = auth
    }
}
