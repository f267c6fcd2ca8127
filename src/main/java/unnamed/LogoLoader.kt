/*
 * Draws the panel's downloaded logo and background image files with Glide. request builds every
 * load: it gives null when the file is missing or the Activity is destroyed, so callers skip the
 * load and the layout keeps its own art. load puts the result into an ImageView, and
 * loadBackground puts it onto the root of an Activity's layout. The objects at the end of the file
 * only forward to these two functions, so they share the same checks and cache key.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.fenriren.zyon.services.PanelService
import java.io.File

/**
 * The panel's branding images (logo and background, downloaded by PanelService) drawn by Glide.
 * Nothing is drawn while a file is not there yet: the layout's own art stays.
 */
object LogoLoader {
    /**
     * The file defaults to the logo. A null view, or a null request, skips into() entirely.
     */
    fun load(view: ImageView?, context: Context, file: File = PanelService.getLogoFile(context)) {
        if (view != null) request(context, file)?.into(view)
    }

    /** The root of [activity]'s layout (set before this call) gets the panel background. */
    fun loadBackground(activity: Activity) {
        // The content frame holds the layout given to setContentView, and child 0 is that layout's
        // root. Without a content view or a child, nothing happens.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
        request(activity, PanelService.getBackgroundFile(activity))?.into(object : CustomViewTarget<View, Drawable>(root) {
            // Read when the target is built, before any load, so the layout's background can be
            // put back when Glide clears or reuses this target.
            private val layoutBackground = root.background

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                view.background = layoutBackground
            }

            // Empty on purpose: a failed load leaves the root's current background as it is.
            override fun onLoadFailed(errorDrawable: Drawable?) {}
        })
    }

    internal fun request(context: Context, file: File): RequestBuilder<Drawable>? {
        // Glide.with refuses to start a load for a destroyed Activity, so that case returns null
        // before reaching it.
        if (!file.exists() || (context is Activity && context.isDestroyed)) return null
        // The file's time is part of the key, so a newer download is not hidden by the cache.
        return Glide.with(context).load(file).signature(ObjectKey(file.lastModified()))
    }
}

object BackgroundImageLoader {
    /**
     * Passes the background file to LogoLoader.load instead of the default logo file.
     */
    fun load(view: ImageView?, context: Context) = LogoLoader.load(view, context, PanelService.getBackgroundFile(context))
}

object BannerLoader {
    /**
     * Forwards to BackgroundImageLoader, so a banner shows the background file, not the logo.
     */
    fun load(view: ImageView?, context: Context) = BackgroundImageLoader.load(view, context)
}

object ImageViewLoader {
    fun load(view: ImageView?, context: Context) = LogoLoader.load(view, context)
}

object ImageBinder {
    fun bind(view: ImageView?, context: Context) = LogoLoader.load(view, context)
}

object BrandingHelper {
    fun applyBackground(activity: Activity) = LogoLoader.loadBackground(activity)

    fun applyLogo(view: ImageView?, context: Context) = LogoLoader.load(view, context)

    /** The logo fades in. */
    fun applyLogoAnimation(view: ImageView?, context: Context) {
        // Only animates; the image must be loaded separately, for example with applyLogo. The view
        // starts transparent and reaches full opacity after 600 ms.
        view ?: return
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(600L).start()
    }
}

object ThemeApplier {
    fun applyToActivity(activity: Activity) = LogoLoader.loadBackground(activity)

    fun applyToView(view: View?, context: Context) {
        // Views that are not ImageViews are ignored.
        if (view is ImageView) applyToImageView(view, context)
    }

    fun applyToImageView(view: ImageView?, context: Context) = BackgroundImageLoader.load(view, context)
}

object ActivityDecorator {
    fun decorate(activity: Activity) = LogoLoader.loadBackground(activity)
}

object ActivitySetup {
    fun apply(activity: Activity) = LogoLoader.loadBackground(activity)
}

object ScreenBackground {
    fun applyTo(activity: Activity) = LogoLoader.loadBackground(activity)
}

object ScreenInitializer {
    fun setUp(activity: Activity) = LogoLoader.loadBackground(activity)
}
