package com.fenriren.zyon.navigation;

import android.content.Context;

import unnamed.NativeLoader;
import unnamed.NotNull;
import unnamed.StabilityMarker;

/**
 * Singleton that builds playback URLs natively. Every call reads the panel base afresh from
 * HorizonRegistry slot 0, so a changed base takes effect on the next URL.
 */
@StabilityMarker(parameters = 1)
public final class DeltaStreamMux {
    public static final int $stable = 0;

    @NotNull
    public static final DeltaStreamMux INSTANCE;

    static {
        DeltaStreamMux deltaStreamMux = new DeltaStreamMux();
        INSTANCE = deltaStreamMux;
        NativeLoader.loadDefault(NativeLoader.INSTANCE, null, 1, null);
    }

    private DeltaStreamMux() {
    }

    private final String panelBase(Context context) {
        return HorizonRegistry.INSTANCE.getPanelBaseUrl(context);
    }

    /**
     * Live and series builders take username and password before the stream fields. Keep this
     * order matched to the native signatures.
     */
    @NotNull
    public final String buildLiveStreamUrl(@NotNull Context context, @NotNull String username, @NotNull String password, @NotNull String streamId, @NotNull String streamType, @NotNull String format) {
        context.getClass();
        username.getClass();
        password.getClass();
        streamId.getClass();
        streamType.getClass();
        format.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        return nativeBuildLiveStreamUrl(context, panelBase(context), username, password, streamId, streamType, format);
    }

    private final native String nativeBuildLiveStreamUrl(Context context, String panelBase, String username, String password, String streamId, String streamType, String format);

    private final native String nativeBuildSeriesStreamUrl(Context context, String panelBase, String username, String password, String streamId, String streamType, String format);

    private final native String nativeBuildVodStreamUrl(Context context, String panelBase, String streamId, String streamType, String format, String username, String host);

    @NotNull
    public final String buildSeriesStreamUrl(@NotNull Context context, @NotNull String username, @NotNull String password, @NotNull String streamId, @NotNull String streamType, @NotNull String format) {
        context.getClass();
        username.getClass();
        password.getClass();
        streamId.getClass();
        streamType.getClass();
        format.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        return nativeBuildSeriesStreamUrl(context, panelBase(context), username, password, streamId, streamType, format);
    }

    /**
     * Argument order differs from the live and series builders. The stream fields come before
     * username, and a host takes the place of the password. Swapping them silently builds a wrong
     * URL, since all are strings.
     */
    @NotNull
    public final String buildVodStreamUrl(@NotNull Context context, @NotNull String streamId, @NotNull String streamType, @NotNull String format, @NotNull String username, @NotNull String host) {
        context.getClass();
        streamId.getClass();
        streamType.getClass();
        format.getClass();
        username.getClass();
        host.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        return nativeBuildVodStreamUrl(context, panelBase(context), streamId, streamType, format, username, host);
    }
}
