/*
 * Preloads the GIF and video splash caches, skipping all work once the activity is finishing; any
 * exception is swallowed.
 */
package com.fenriren.zyon

import android.widget.ImageView

internal suspend fun warmupSplashAssets(activity: MainActivity) {
    if (activity.isFinishing) return
    try {
        // If this preload throws, the video cache preload below is skipped too.
        GifRenderCache.instance.preload(activity)
        VideoPatternCache.instance.preload(
            activity.findViewById<ImageView>(ResourceIds.Layout.splashImage),
            activity,
        )
    } catch (_: Exception) {
        // Warmup is best-effort; failures are ignored.
    }
}
