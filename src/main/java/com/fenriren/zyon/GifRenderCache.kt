package com.fenriren.zyon

import android.content.Context
import com.fenriren.zyon.services.PanelService
import unnamed.LogoLoader

/** Warms Glide's memory cache with the panel's logo and background, so the next screens draw at once. */
class GifRenderCache private constructor() {
    fun preload(context: Context) {
        LogoLoader.request(context, PanelService.getLogoFile(context))?.preload()
        LogoLoader.request(context, PanelService.getBackgroundFile(context))?.preload()
    }

    companion object {
        val instance = GifRenderCache()
    }
}
