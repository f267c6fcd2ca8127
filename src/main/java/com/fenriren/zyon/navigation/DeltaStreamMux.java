package com.fenriren.zyon.navigation;

import android.content.Context;

import unnamed.NativeLoader;
import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Singleton that builds playback URLs natively from the account's own server URL, which every
 * caller passes first.
 */
@StabilityInferred(parameters = 1)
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

    /**
     * Live and series builders take server, username and password before the stream fields, in
     * the order of the native signatures (the server in the panel base's place).
     */
    @NotNull
    public static String buildLiveStreamUrl(@NotNull Context context, @NotNull String server, @NotNull String username, @NotNull String password, @NotNull String streamId, @NotNull String format) {
        context.getClass();
        username.getClass();
        password.getClass();
        streamId.getClass();
        server.getClass();
        format.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        return INSTANCE.nativeBuildLiveStreamUrl(context, server, username, password, streamId, "live", format);
    }

    private final native String nativeBuildLiveStreamUrl(Context context, String panelBase, String username, String password, String streamId, String streamType, String format);

    private final native String nativeBuildSeriesStreamUrl(Context context, String panelBase, String username, String password, String streamId, String streamType, String format);

    private final native String nativeBuildVodStreamUrl(Context context, String panelBase, String streamId, String streamType, String format, String username, String host);

    @NotNull
    public final String buildSeriesStreamUrl(@NotNull Context context, @NotNull String server, @NotNull String username, @NotNull String password, @NotNull String streamId, @NotNull String format) {
        context.getClass();
        username.getClass();
        password.getClass();
        streamId.getClass();
        server.getClass();
        format.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        return nativeBuildSeriesStreamUrl(context, server, username, password, streamId, "series", format);
    }

    /**
     * Takes its arguments as the live and series builders do. The native signature differs: the
     * stream fields come before username, and the password goes in its host place. Swapping them
     * silently builds a wrong URL, since all are strings.
     */
    @NotNull
    public final String buildVodStreamUrl(@NotNull Context context, @NotNull String server, @NotNull String username, @NotNull String password, @NotNull String streamId, @NotNull String format) {
        context.getClass();
        streamId.getClass();
        server.getClass();
        format.getClass();
        username.getClass();
        password.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        return nativeBuildVodStreamUrl(context, server, streamId, "movie", format, username, password);
    }
}
