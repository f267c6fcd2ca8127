package unnamed

import android.content.Context

/**
 * Readies the network services' native URL builders before their first call.
 */
object NetworkSetup {
    fun install(context: Context) = SecurityGuard.enable(context)
}
