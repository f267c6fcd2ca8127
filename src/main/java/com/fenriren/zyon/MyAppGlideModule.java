/*
 * Declares the app's Glide module, annotated so Glide's annotation processor can find it, with no
 * overrides of AppGlideModule.
 */
package com.fenriren.zyon;

import androidx.compose.runtime.internal.StabilityInferred;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@StabilityInferred(parameters = 0)
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    public static final int MODULE_VERSION = 8;

    public MyAppGlideModule() {
        super();
    }
}
