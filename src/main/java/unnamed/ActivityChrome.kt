package unnamed

import android.app.Activity

/** The screen's chrome: the panel background behind its layout. */
object ActivityChrome {
    fun apply(activity: Activity) = LogoLoader.loadBackground(activity)
}
