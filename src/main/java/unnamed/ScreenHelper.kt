package unnamed

import android.view.Window

/** The movie player's name for the shared full-screen window setup. */
object ScreenHelper {
    fun configureWindow(window: Window) = WindowConfigurator.configure(window)
}
