package com.fenriren.zyon

import android.content.Context
import android.widget.ImageView
import unnamed.LogoLoader

/** Draws the splash picture: the panel's logo once it has been downloaded, else the layout's art. */
class VideoPatternCache private constructor() {
    fun preload(splashImage: ImageView?, context: Context) = LogoLoader.load(splashImage, context)

    companion object {
        val instance = VideoPatternCache()
    }
}
