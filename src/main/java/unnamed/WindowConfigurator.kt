/*
 * One full-screen window setup, reached through several objects that forward to configure under
 * different names. configure lets content draw behind the system bars, hides them, and lets a
 * swipe show them briefly.
 */
package unnamed

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Every screen runs full screen: system bars hidden, shown again for a moment by a swipe. */
object WindowConfigurator {
    @JvmStatic
    fun configure(window: Window) {
        // With false, content extends under the bar areas instead of being inset from them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).run {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}

object WindowHelper {
    fun configure(window: Window) = WindowConfigurator.configure(window)
}

object WindowStyler {
    fun configure(window: Window) = WindowConfigurator.configure(window)
}

object WindowSetup {
    fun apply(window: Window) = WindowConfigurator.configure(window)
}

object ImmersiveMode {
    fun enable(window: Window) = WindowConfigurator.configure(window)
}

object WindowUtils {
    fun applyFlags(window: Window) = WindowConfigurator.configure(window)

    /**
     * Unlike the other helpers, this passes the caller's flag straight through and hides no bars.
     */
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFits: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFits)
}
