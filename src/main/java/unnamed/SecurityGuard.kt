package unnamed

import android.content.Context

/**
 * Enables the native layer (URL builders and checks) before a service's first native call.
 */
object SecurityGuard {
    fun enable(context: Context? = null) = NativeLoader.ensureLoaded(context)
}
