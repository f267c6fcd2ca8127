/*
 * Singleton facade whose methods build account-specific URLs and run checks in native code. The
 * static initializer starts loading through NativeLoader.loadDefault. Every public method calls
 * ensureLoaded with its Context again before its native call, so the library is ready whichever
 * method runs first. Each wrapper first dereferences every argument with getClass(), so a null
 * argument throws NullPointerException before any native work. The URL builders pass the native
 * String straight back, while ensureIntegrity and validateActivity return nothing to the caller.
 */
package com.fenriren.zyon.navigation;

import android.content.Context;

import unnamed.NativeLoader;
import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BeaconOverlay {
    public static final int $stable = 0;

    @NotNull
    public static final BeaconOverlay INSTANCE;

    static {
        BeaconOverlay beaconOverlay = new BeaconOverlay();
        INSTANCE = beaconOverlay;
        NativeLoader.loadDefault(NativeLoader.INSTANCE, null, 1, null);
    }

    private BeaconOverlay() {
    }

    @NotNull
    public final String buildAddUrl(@NotNull Context context, @NotNull String user, @NotNull String pass) {
        context.getClass();
        user.getClass();
        pass.getClass();
        // The ensureLoaded call must stay ahead of the native call. A native method invoked before
        // its library is loaded throws UnsatisfiedLinkError.
        NativeLoader.INSTANCE.ensureLoaded(context);
        return nativeBuildAddUrl(context, user, pass);
    }

    @NotNull
    public final String buildIndexUrl(@NotNull Context context, @NotNull String user, @NotNull String pass) {
        context.getClass();
        user.getClass();
        pass.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        return nativeBuildIndexUrl(context, user, pass);
    }

    @NotNull
    public final String buildMhsoUrl(@NotNull Context context, @NotNull String user) {
        context.getClass();
        user.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        return nativeBuildMhsoUrl(context, user);
    }

    /**
     * This static method and buildQrUrl reach the private native instance methods through
     * INSTANCE, so both rely on the static initializer having run.
     */
    @NotNull
    public static String buildQrManualUrl(@NotNull Context context, @NotNull String userId) {
        context.getClass();
        userId.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        return INSTANCE.nativeBuildQrManualUrl(context, userId);
    }

    @NotNull
    public static String buildQrUrl(@NotNull Context context, @NotNull String username, @NotNull String password) {
        context.getClass();
        username.getClass();
        password.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        return INSTANCE.nativeBuildQrUrl(context, username, password);
    }

    /**
     * Returns void, so the caller gets no result from the native check of the origin string.
     */
    public final void ensureIntegrity(@NotNull Context context, @NotNull String origin) {
        context.getClass();
        origin.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        nativeEnsureIntegrity(context, origin);
    }

    private final native String nativeBuildAddUrl(Context context, String user, String pass);

    private final native String nativeBuildIndexUrl(Context context, String user, String pass);

    private final native String nativeBuildMhsoUrl(Context context, String user);

    private final native String nativeBuildQrManualUrl(Context context, String user);

    private final native String nativeBuildQrUrl(Context context, String user, String pass);

    private final native void nativeEnsureIntegrity(Context context, String origin);

    private final native void nativeValidateActivity(Context activity, String origin, String payload);

    /**
     * The parameter is typed as Context, not Activity. The three strings pass to the native side
     * unchanged after their null checks.
     */
    public final void validateActivity(@NotNull Context activity, @NotNull String origin, @NotNull String payload) {
        activity.getClass();
        origin.getClass();
        payload.getClass();
        NativeLoader.INSTANCE.ensureLoaded(activity);
        nativeValidateActivity(activity, origin, payload);
    }
}
