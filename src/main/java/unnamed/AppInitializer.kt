package unnamed

import android.content.Context

/**
 * Readies what the content services need before they run: the native layer.
 */
object AppInitializer {
    fun initialize(context: Context) = SecurityGuard.enable(context)
}
