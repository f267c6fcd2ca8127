package com.fenriren.zyon;

import unnamed.AppModuleBase;
import unnamed.InferredStability;
import unnamed.ModuleMarker;

@InferredStability(parameters = 0)
@ModuleMarker
public final class MyAppGlideModule extends AppModuleBase {
    public static final int MODULE_VERSION = 8;

    public MyAppGlideModule() {
        super(0);
    }
}
