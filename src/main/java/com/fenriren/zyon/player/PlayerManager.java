package com.fenriren.zyon.player;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.ui.PlayerView;

import com.fenriren.zyon.models.WatchHistory;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AudioAttributes;
import unnamed.CharSequences;
import unnamed.CollectionsKt;
import unnamed.Cues;
import unnamed.DataSources;
import unnamed.DecoderSelection;
import unnamed.DecoderSelector;
import unnamed.DefaultRenderers;
import unnamed.DefaultTrackSelector;
import unnamed.DeviceInfo;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.HttpConfig;
import unnamed.IndexUtil;
import unnamed.MediaCodecUtil;
import unnamed.MediaItem;
import unnamed.MediaSource;
import unnamed.MediaSources;
import unnamed.Metadata;
import unnamed.NotNull;
import unnamed.Nullable;
import unnamed.ObjectEquality;
import unnamed.PlaybackException;
import unnamed.PlaybackParameters;
import unnamed.Player;
import unnamed.PlayerSetup;
import unnamed.RenderersFactory;
import unnamed.Supplier2;
import unnamed.Timeline;
import unnamed.TrackOverride;
import unnamed.TrackParameters;
import unnamed.Tracks;
import unnamed.TracksInfo;
import unnamed.Unit;
import unnamed.UserAgent;
import unnamed.VideoFormat;
import unnamed.VideoSize;
import unnamed.WatchHistoryStore;

/**
 * Owns one media3 player and its view for both live and VOD streams. On failure it retries live
 * streams, switches to extension renderers once for HEVC, and records the format that became ready
 * for each host.
 */
public final class PlayerManager {
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private static final String TAG = "PlayerManager";
    @NotNull
    private static final String UNSUPPORTED_FORMAT_MESSAGE = "Formato de video nao suportado pelo aparelho";
    private static final long STALL_CHECK_DELAY_MS = 2500L;
    private static final int MAX_STALL_RETRIES = 2;
    private static final long MIN_PROGRESS_MS = 800L;
    private static final long RETRY_DELAY_MS = 500L;
    private static final int MAX_RETRY_COUNT = 5;
    private static final int RETRY_SWITCH_THRESHOLD = 3;
    private static final int TS_CONNECT_TIMEOUT_MS = 2000;
    private static final int TS_READ_TIMEOUT_MS = 3000;
    private static final int HLS_CONNECT_TIMEOUT_MS = 2500;
    private static final int HLS_READ_TIMEOUT_MS = 4000;

    @NotNull
    private final Context context;
    @NotNull
    private final Handler mainHandler;
    @NotNull
    private final Handler retryHandler;

    @Nullable
    private ExoPlayer player;

    @Nullable
    private DefaultTrackSelector trackSelector;

    @Nullable
    private PlayerView playerView;

    @Nullable
    private String streamUrl;

    @Nullable
    private Function1<? super String, Unit> onError;

    @Nullable
    private Function1<? super Boolean, Unit> onBufferingChanged;

    @Nullable
    private Supplier2<Unit> onReady;

    @Nullable
    private Supplier2<Unit> onEnded;

    @Nullable
    private Function2<? super Integer, ? super Integer, Unit> onVideoSizeChanged;

    @Nullable
    private Runnable progressTask;

    @Nullable
    private WatchHistoryStore historyStore;

    @Nullable
    private Long channelId;

    @Nullable
    private String channelTitle;

    @Nullable
    private Function2<? super Long, ? super Long, Unit> onProgress;

    @Nullable
    private Runnable pendingRetry;

    @Nullable
    private Runnable pendingRecovery;

    private boolean retrying;
    private int retryCount;
    private boolean isHls;

    @Nullable
    private String streamFormat;

    private boolean ffmpegActive;
    private boolean vodMode;
    private int videoWidth;
    private int videoHeight;
    private long sessionId;
    private boolean firstFrameRendered;
    private boolean recoveryScheduled;
    private int recoveryCount;
    private long savedPosition;

    @NotNull
    private final Map<String, String> formatsByHost;

    @NotNull
    private Handler progressHandler;

    @NotNull
    private final Player.Listener listener;
    private boolean needsReload;

    /**
     * All three handlers use the main looper, so posted retries, stall checks and progress ticks
     * run on the same thread as the listener callbacks.
     */
    public PlayerManager(@NotNull Context context) {
        context.getClass();
        this.context = context;
        PlayerSetup.INSTANCE.init(context);
        Looper mainLooper = Looper.getMainLooper();
        this.mainHandler = new Handler(mainLooper);
        Looper retryLooper = Looper.getMainLooper();
        this.retryHandler = new Handler(retryLooper);
        this.needsReload = true;
        this.formatsByHost = new LinkedHashMap<>();

        Looper progressLooper = Looper.getMainLooper();
        this.progressHandler = new Handler(progressLooper);

        this.listener = new Player.Listener() {
            public void D(int reason) {
            }

            public void E(boolean enabled) {
            }

            public void I(int mode) {
            }

            // State 2 raises buffering, state 3 runs the ready handling, and state 4 either
            // retries (live) or ends (VOD). Any other state is ignored.
            public void J(int state) {
                switch (state) {
                    case 2: {
                        Function1<? super Boolean, Unit> bufferingCallback = onBufferingChanged;
                        if (bufferingCallback != null) {
                            bufferingCallback.g(Boolean.TRUE);
                        }
                        return;
                    }
                    case 3: {
                        // inspectVideoTracks returns true on every path, so this branch runs on
                        // each transition to state 3.
                        if (inspectVideoTracks()) {
                            scheduleStallCheck();
                            // The format is cached only once playback reaches state 3, so hosts
                            // that never got ready are not recorded.
                            String url = streamUrl;
                            if (url != null) {
                                String format = streamFormat;
                                if (format != null) {
                                    cacheFormat(url, format);
                                }
                            }

                            // The controller is re-enabled only when a retry had hidden it. A
                            // first successful start leaves it as attachView set it (off).
                            if (retrying) {
                                retrying = false;
                                retryCount = 0;
                                PlayerView view = playerView;
                                if (view != null) {
                                    view.setUseController(true);
                                }
                            } else {
                                retryCount = 0;
                            }

                            cancelRetry();
                            Supplier2<Unit> readyCallback = onReady;
                            if (readyCallback != null) {
                                readyCallback.o();
                            }

                            Function1<? super Boolean, Unit> bufferingCallback = onBufferingChanged;
                            if (bufferingCallback != null) {
                                bufferingCallback.g(Boolean.FALSE);
                            }
                        }
                        return;
                    }
                    // A live stream reaching state 4 is treated as a dropped connection and
                    // retried rather than reported as ended.
                    case 4: {
                        if (!vodMode) {
                            retry();
                            return;
                        }
                        Supplier2<Unit> endedCallback = onEnded;
                        if (endedCallback != null) {
                            endedCallback.o();
                        }
                        // VOD calls onEnded and then onReady, so listeners that clear a loading
                        // state on ready also see it after the end.
                        Supplier2<Unit> readyCallback = onReady;
                        if (readyCallback != null) {
                            readyCallback.o();
                        }
                        return;
                    }
                }
            }

            public void M(boolean enabled) {
            }

            public void Q(int mode, boolean enabled) {
            }

            public void R(long position) {
            }

            public void T(PlaybackParameters params) {
            }

            // A rendered frame ends the stall watch for this session; later isPlaying changes will
            // not schedule a new check.
            public void W() {
                firstFrameRendered = true;
                cancelStallCheck();
            }

            public void X(DeviceInfo info) {
            }

            public void Y(MediaItem mediaItem, int reason) {
            }

            public void Z(int width, int height) {
            }

            public void b0(int reason) {
            }

            public void c0(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            }

            public void d(boolean shuffleModeEnabled) {
            }

            public void e0(AudioAttributes audioAttributes) {
            }

            public void f(VideoSize videoSize) {
                videoSize.getClass();
                videoWidth = videoSize.a;
                videoHeight = videoSize.b;
                Function2<? super Integer, ? super Integer, Unit> sizeCallback = onVideoSizeChanged;
                if (sizeCallback != null) {
                    sizeCallback.h0(videoSize.a, videoSize.b);
                }
            }

            public void f0(TrackParameters parameters) {
            }

            public void g0(boolean playWhenReady) {
            }

            public void i0(float volume) {
            }

            public void l(List list) {
            }

            // Order matters. The FFmpeg fallback is tried first; other decoder failures are
            // reported as unsupported and never retried; only then are network and container codes
            // mapped and possibly retried.
            public void l0(PlaybackException error) {
                error.getClass();

                if (shouldUseFfmpegFallback(error)) {
                    enableFfmpegFallback();
                    return;
                }

                if (isDecoderError(error)) {
                    Function1<? super String, Unit> errorCallback = onError;
                    if (errorCallback != null) {
                        errorCallback.g(UNSUPPORTED_FORMAT_MESSAGE);
                    }
                    return;
                }

                String message;
                switch (error.X) {
                    case 2001:
                        message = "Falha na conexao de rede";
                        break;
                    case 2002:
                        message = "Timeout na conexao de rede";
                        break;
                    case 2004:
                        message = "Conteudo Indisponivel";
                        break;
                    case 2005:
                        message = "Conteudo nao encontrado";
                        break;
                    case 3001:
                        message = "Formato de container invalido";
                        break;
                    case 3002:
                        message = "Playlist M3U8 invalida";
                        break;
                    default:
                        String errorMessage = error.getMessage();
                        message = "Erro de reproducao: " + (errorMessage != null ? errorMessage : "Erro desconhecido");
                        break;
                }

                Function1<? super String, Unit> errorCallback = onError;
                if (errorCallback != null) {
                    errorCallback.g(message);
                }

                // Only live streams retry. Code 3003 is retried but falls to the generic message
                // above.
                if (!vodMode) {
                    switch (error.X) {
                        case 2001:
                        case 2002:
                        case 2004:
                        case 2005:
                        case 3001:
                        case 3002:
                        case 3003:
                            retry();
                            return;
                    }
                }
            }

            public void m0(Tracks tracks) {
            }

            public void n(Metadata metadata) {
            }

            public void n0(Player player, Player.Events events) {
            }

            public void o0(PlaybackException error) {
            }

            public void q0(boolean playWhenReady, int reason) {
            }

            public void r0(PlaybackParameters params) {
            }

            public void s0(long position) {
            }

            public void t(Cues cues) {
            }

            public void t0(Timeline timeline, int reason) {
            }

            public void v0(Player.Commands commands) {
            }

            public void w(int repeatMode) {
            }

            public void w0(long position) {
            }

            public void x0(boolean playWhenReady, int reason) {
            }

            // Pausing before the first frame resets the stall budget, so a stream that stopped
            // before showing video starts its checks again from zero.
            public void y0(boolean isPlaying) {
                if (isPlaying) {
                    scheduleStallCheck();
                } else {
                    cancelStallCheck();
                    if (!firstFrameRendered) {
                        recoveryCount = 0;
                        savedPosition = 0L;
                    }
                }
            }

            public void z(TracksInfo tracksInfo) {
            }
        };
    }

    // Default decoders, ordered with DescendingComparator.
    public static List selectDecoders(String mimeType, boolean requiresSecure, boolean requiresTunneling)
            throws MediaCodecUtil.DecoderQueryException {
        mimeType.getClass();
        // The descending sort is applied only on devices that are not low-end (see
        // createRenderersFactory).
        List decoders = DecoderSelector.a.a(mimeType, requiresSecure, requiresTunneling);
        decoders.getClass();
        return CollectionsKt.z5(decoders, new DescendingComparator());
    }

    private final boolean isVodUrl(String url) {
        return nativeIsVodUrl(url);
    }

    /**
     * True when any cause in the chain is a decoder init exception, or when the error code is
     * 4001, 4003, 4004 or 4005.
     */
    private final boolean isDecoderError(PlaybackException error) {
        if (findDecoderInitError(error.getCause()) != null) {
            return true;
        }
        switch (error.X) {
            case 4001:
            case 4003:
            case 4004:
            case 4005:
                return true;
            default:
                return false;
        }
    }

    /**
     * Restores the initial transport for a new stream: plain TS, no forced HLS and a zero retry
     * count. resolveStreamUrl reads these, so this must run before it.
     */
    private final void resetRetryState() {
        cancelRetry();
        this.retryCount = 0;
        this.isHls = false;
        this.retrying = false;
        this.streamFormat = "ts";
        this.needsReload = true;
    }

    /**
     * Bumping sessionId invalidates any stall check already posted, because checkStall compares
     * the id it captured.
     */
    private final void newSession() {
        this.sessionId++;
        this.firstFrameRendered = false;
        this.recoveryScheduled = false;
        this.recoveryCount = 0;
        this.savedPosition = 0L;
        cancelStallCheck();
    }

    /**
     * Returns false once the fallback is active, so it fires at most once per PlayerManager;
     * ffmpegActive is never cleared.
     */
    private final boolean shouldUseFfmpegFallback(PlaybackException error) {
        if (this.ffmpegActive) return false;
        switch (error.X) {
            case 4001:
            case 4003:
            case 4004:
            case 4005:
                break;
            default:
                if (findDecoderInitError(error.getCause()) == null) return false;
                break;
        }

        DecoderSelection.DecoderInitException decoderError = findDecoderInitError(error.getCause());
        // The mime type comes from the decoder exception if there is one, otherwise from the
        // selected video track. Only HEVC qualifies.
        String mimeType = decoderError != null ? decoderError.X : null;

        if (mimeType == null) {
            mimeType = getVideoMimeType();
        }

        return ObjectEquality.g(mimeType, "video/hevc") ||
                ObjectEquality.g(mimeType, "video/hevc");
    }

    // Rebuilds the player with extension renderers enabled and restarts the current stream.
    private final void enableFfmpegFallback() {
        // Without a current URL there is nothing to restart, and ffmpegActive stays false.
        String currentUrl = this.streamUrl;
        if (currentUrl == null) return;

        // Set before the rebuild so that an error from the new player cannot trigger the fallback
        // again.
        this.ffmpegActive = true;
        cancelRetry();
        this.retrying = false;
        this.retryCount = 0;
        newSession();

        boolean isLowEnd = isLowEndDevice();
        RenderersFactory renderers = createRenderersFactory(isLowEnd, true);
        // releasePlayer, not releaseInternal, so streamUrl, channel data and progress updates
        // survive the rebuild.
        releasePlayer();
        this.player = createPlayer(renderers, isLowEnd);

        PlayerView view = this.playerView;
        if (view != null) {
            view.setPlayer(this.player);
        }

        try {
            MediaSource mediaSource = createMediaSource(resolveStreamUrl(currentUrl));
            ExoPlayer current = this.player;
            if (current != null) {
                current.V0(mediaSource);
            }
            if (this.player != null) {
                this.player.j();
            }
            if (this.player != null) {
                this.player.K0(true);
            }
        } catch (Exception e) {
            Function1<? super String, Unit> errorCallback = this.onError;
            if (errorCallback != null) {
                errorCallback.g("Falha ao ativar fallback FFmpeg: " + e.getMessage());
            }
        }
    }

    /**
     * Progress is saved first, while the player still reports position and duration. The a() call
     * sits in finally so it runs even when an earlier call throws.
     */
    private final void releaseInternal() {
        saveProgress();
        stopProgressUpdates();
        cancelRetry();
        cancelStallCheck();
        ExoPlayer p = this.player;
        if (p != null) {
            try {
                p.K0(false);
                p.stop();
                p.S();
                p.f0();
            } catch (Exception ignored) {
            } finally {
                try {
                    p.a();
                } catch (Exception ignored) {
                }
            }
        }

        PlayerView view = this.playerView;
        if (view != null) {
            view.setPlayer(null);
        }

        this.player = null;
        this.trackSelector = null;
        // Clears the stream and channel identity, unlike releasePlayer, which keeps them for a
        // rebuild.
        this.streamUrl = null;
        this.retryCount = 0;
        this.channelId = null;
        this.channelTitle = null;
    }

    private final void releasePlayer() {
        cancelStallCheck();
        ExoPlayer p = this.player;
        if (p != null) {
            try {
                p.K0(false);
                p.stop();
                p.S();
                p.f0();
            } catch (Exception ignored) {
            } finally {
                try {
                    p.a();
                } catch (Exception ignored) {
                }
            }
        }

        PlayerView view = this.playerView;
        if (view != null) {
            view.setPlayer(null);
        }

        this.player = null;
        this.trackSelector = null;
    }

    /**
     * Writes only for VOD with channel data set and a positive duration. A position of 0 is still
     * saved here, unlike in the periodic task.
     */
    private final void saveProgress() {
        if (this.vodMode && this.channelId != null && this.channelTitle != null) {
            long currentPos = getCurrentPosition();
            long duration = getDuration();
            if (duration > 0L) {
                WatchHistoryStore store = this.historyStore;
                if (store != null) {
                    Long id = this.channelId;
                    id.getClass();
                    String title = this.channelTitle;
                    title.getClass();
                    store.saveProgress(id, title, currentPos, duration);
                }
            }
        }
    }

    // Checks later whether video frames appear while playback advances.
    private final void scheduleStallCheck() {
        ExoPlayer p = this.player;
        if (p != null && !this.firstFrameRendered && !this.recoveryScheduled && p.isPlaying() && hasVideoTracks()) {
            int nextCount = this.recoveryCount + 1;
            if (nextCount <= 2) {
                this.recoveryCount = nextCount;
                this.recoveryScheduled = true;
                // The position at scheduling time is the baseline for measuring progress in
                // checkStall.
                this.savedPosition = p.getCurrentPosition();
                long savedSession = this.sessionId;

                Runnable runnable = this.pendingRecovery = () -> checkStall(savedSession);
                this.mainHandler.postDelayed(runnable, 2500L);
            }
        }
    }

    /**
     * A mismatched session means playStream, retry or the fallback started a new stream since the
     * post, so the result is discarded.
     */
    private final void checkStall(long expectedSession) {
        if (expectedSession != this.sessionId) return;
        this.recoveryScheduled = false;
        this.pendingRecovery = null;

        if (this.firstFrameRendered) return;

        ExoPlayer p = this.player;
        // Skips when paused or in state 1 or 4; nothing is rescheduled in that case.
        if (p == null || !p.isPlaying() || p.e() == 1 || p.e() == 4) return;

        SelectedVideoTrackInfo track = getSelectedVideoTrack();
        VideoFormat format = track != null ? track.getVideoFormat() : getSelectedVideoFormat();
        if (format == null) return;
        String videoCodec = format.n;

        // Clamped to 0 because a seek or reload can move the position behind the baseline.
        long elapsed = p.getCurrentPosition() - this.savedPosition;
        if (elapsed < 0L) elapsed = 0L;

        boolean isHevc = ObjectEquality.g(videoCodec, "video/hevc") ||
                ObjectEquality.g(videoCodec, "video/hevc");

        int attempts = this.recoveryCount;
        // Less than 800 ms of progress means playback barely moved, so the attempt is refunded
        // before rescheduling. For example, count 1 drops to 0 and scheduleStallCheck raises it
        // back to 1.
        if (elapsed < 800L) {
            int decreased = attempts - 1;
            this.recoveryCount = decreased >= 0 ? decreased : 0;
            scheduleStallCheck();
            return;
        }

        // Position moved at least 800 ms without a frame. On the first check HEVC switches to
        // FFmpeg and other codecs get one more check; at the second check the stream is reported
        // unsupported and stopped.
        if (attempts < 2) {
            if (isHevc && !this.ffmpegActive) {
                enableFfmpegFallback();
                return;
            }
            scheduleStallCheck();
            return;
        }

        Function1<? super String, Unit> errorCallback = this.onError;
        if (errorCallback != null) {
            errorCallback.g("Formato de video nao suportado pelo aparelho");
        }
        // stop() clears streamUrl, so no retry can restart this stream afterwards.
        stop();
    }

    /**
     * The key is per scheme, host and port, so one server's streams share an entry and the last
     * ready format wins.
     */
    private final void cacheFormat(String url, String format) {
        String key = hostKey(url);
        this.formatsByHost.put(key, format);
    }

    private final void cancelStallCheck() {
        Runnable runnable = this.pendingRecovery;
        if (runnable != null) {
            this.mainHandler.removeCallbacks(runnable);
        }
        this.pendingRecovery = null;
        this.recoveryScheduled = false;
    }

    /**
     * Returns true in every path, including when there is no player or track list.
     */
    private final boolean inspectVideoTracks() {
        ExoPlayer p = this.player;
        if (p == null) return true;

        Tracks tracks = p.S0();
        if (tracks == null) return true;

        for (Tracks.Group group : tracks.a) {
            if (group.b.c == 2) {
                for (int i = 0; i < group.a; i++) {
                    if (group.e[i]) {
                        group.d(i).getClass();
                    }
                }
            }
        }
        return true;
    }

    private final void applyTrackConstraints() {
        boolean isLowEnd = isLowEndDevice();
        DefaultTrackSelector selector = this.trackSelector;
        DefaultTrackSelector.Parameters params = null;

        // Low-end devices get the avc type and the values 1920 and 1080 in the builder. Other
        // devices rebuild the selector's current parameters unchanged.
        if (isLowEnd) {
            if (selector != null) {
                DefaultTrackSelector.Parameters.Builder current = selector.G();
                current.L1("video/avc", "video/avc");
                current.a = 1920;
                current.b_3 = 1080;
                params = new DefaultTrackSelector.Parameters(current);
            }
        } else if (selector != null) {
            DefaultTrackSelector.Parameters.Builder current = selector.G();
            params = new DefaultTrackSelector.Parameters(current);
        }

        // The same parameters go to the selector and the player, so both hold identical settings.
        if (params != null) {
            if (this.trackSelector != null) {
                this.trackSelector.m(params);
            }
            if (this.player != null) {
                this.player.x0(params);
            }
        }
    }

    private final boolean hasVideoTracks() {
        ExoPlayer p = this.player;
        if (p == null) return false;

        Tracks tracks = p.S0();
        if (tracks == null) return false;

        if (tracks.a.isEmpty()) return false;

        for (Tracks.Group group : tracks.a) {
            // A group of type 2 counts only if it holds at least one track.
            if (group.b.c == 2 && group.a > 0) {
                return true;
            }
        }
        return false;
    }

    private final void cancelRetry() {
        Runnable runnable = this.pendingRetry;
        if (runnable != null) {
            this.retryHandler.removeCallbacks(runnable);
            this.pendingRetry = null;
        }
    }

    /**
     * Allows five attempts in total. The check runs before the increment, so the sixth call
     * reports the failure and stops retrying.
     */
    private final void retry() {
        if (this.retryCount >= 5) {
            Function1<? super String, Unit> errorCallback = this.onError;
            if (errorCallback != null) {
                errorCallback.g("N\u00e3o foi poss\u00edvel conectar ao stream ap\u00f3s m\u00faltiplas tentativas");
            }
            this.retrying = false;
            return;
        }

        String url = this.streamUrl;
        if (url == null || url.length() == 0) return;

        this.retryCount++;
        this.retrying = true;

        PlayerView view = this.playerView;
        if (view != null) {
            view.setUseController(false);
            view.I();
        }

        // From the third attempt on, the stream is forced to HLS. This holds until playStream
        // resets isHls.
        if (this.retryCount == 3) {
            this.isHls = true;
            this.streamFormat = "m3u8";
        }

        cancelRetry();

        // The delay is used only if building the source throws. Attempts 1 to 5 wait 300, 800,
        // 1500, 2000 and 2500 ms.
        long delay = switch (this.retryCount) {
            case 1 -> 300L;
            case 2 -> 800L;
            case 3 -> 1500L;
            default -> 500L * this.retryCount;
        };

        String streamUrl = this.streamUrl;
        if (streamUrl != null) {
            try {
                MediaSource source = createMediaSource(resolveStreamUrl(streamUrl));
                // The new session starts only after the source was built, so a failure below keeps
                // the current session's stall state.
                newSession();

                ExoPlayer current = this.player;
                if (current != null) {
                    current.stop();
                    current.V0(source);
                    current.j();
                    current.K0(true);
                }
            } catch (Exception e) {
                // The delayed path calls playStream, which resets retryCount and isHls, so
                // counting starts again from zero. It reads streamUrl when it runs, so a stop() in
                // between makes it do nothing.
                Runnable runnable = this.pendingRetry = () -> {
                    String latestUrl = this.streamUrl;
                    if (latestUrl != null) {
                        playStream(latestUrl);
                    }
                };
                this.retryHandler.postDelayed(runnable, delay);
            }
        }
    }

    // Saves VOD progress and reports it every 5 seconds.
    private final void startProgressUpdates() {
        // Cancels any earlier task so only one chain of 5-second ticks exists.
        stopProgressUpdates();

        this.progressTask = new Runnable() {
            @Override
            public void run() {
                if (vodMode && channelId != null && channelTitle != null) {

                    long currentPos = PlayerManager.this.getCurrentPosition();
                    long duration = PlayerManager.this.getDuration();

                    // Skips while position or duration is still 0, so an unstarted stream does not
                    // overwrite saved history.
                    if (duration > 0L && currentPos > 0L) {
                        WatchHistoryStore store = historyStore;
                        if (store != null) {
                            Long id = channelId;
                            id.getClass();
                            String title = channelTitle;
                            title.getClass();
                            store.saveProgress(id, title, currentPos, duration);
                        }

                        Function2<? super Long, ? super Long, Unit> progressCallback = onProgress;
                        if (progressCallback != null) {
                            progressCallback.h0(currentPos, duration);
                        }
                    }
                }

                // Reschedules even when nothing was saved; only stopProgressUpdates ends the
                // chain.
                progressHandler.postDelayed(this, 5000L);
            }
        };

        // The first tick runs right away, then every 5000 ms.
        this.progressHandler.post(this.progressTask);
    }

    private final void stopProgressUpdates() {
        if (this.progressTask != null) {
            this.progressHandler.removeCallbacks(this.progressTask);
            this.progressTask = null;
        }
    }

    private final ExoPlayer createPlayer(RenderersFactory renderers, boolean isLowEnd) {
        // The selector is created here, so each rebuilt player gets a fresh selector and earlier
        // constraints are lost until applyTrackConstraints runs again.
        this.trackSelector = new DefaultTrackSelector(this.context);

        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.context);
        builder.S(renderers);
        DefaultTrackSelector selector = this.trackSelector;
        selector.getClass();
        builder.Y(selector);
        builder.I(createLoadControl());
        builder.c0(1);
        builder.T(5000L);
        builder.U(5000L);
        builder.Z(false);

        ExoPlayer playerInstance = builder.w();

        playerInstance.B1(this.listener);
        playerInstance.K0(true);

        if (!isLowEnd) {
            playerInstance.r0(true);
        }

        return playerInstance;
    }

    private final MediaSource createMediaSource(String url) {
        Uri uri = Uri.parse(url);

        // VOD is checked before isHls, so a VOD URL always uses the VOD settings (10000 and 30000)
        // even after a retry forced HLS.
        if (this.vodMode) {
            HttpConfig.Builder httpBuilder = new HttpConfig.Builder();
            httpBuilder.d = UserAgent.Companion.build("Zyon VOD/3.0");
            httpBuilder.e = 10000;
            httpBuilder.f = 30000;
            httpBuilder.g = true;
            httpBuilder.i = true;

            DataSources.Factory factory = new DataSources.Factory(this.context, httpBuilder);
            return new MediaSources.Factory(factory).e(MediaItem.c(uri));
        }

        if (this.isHls) {
            HttpConfig.Builder httpBuilder = new HttpConfig.Builder();
            httpBuilder.d = UserAgent.Companion.build("Zyon HLS/3.0");
            // These values equal HLS_CONNECT_TIMEOUT_MS and HLS_READ_TIMEOUT_MS.
            httpBuilder.e = 2500;
            httpBuilder.f = 4000;
            httpBuilder.g = true;
            httpBuilder.i = true;

            DataSources.Factory factory = new DataSources.Factory(this.context, httpBuilder);
            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(factory);
            hlsFactory.k = true;

            return hlsFactory.e(MediaItem.c(uri));
        }

        HttpConfig.Builder httpBuilder = new HttpConfig.Builder();
        httpBuilder.d = UserAgent.Companion.build("Zyon TS/3.0");
        // These values equal TS_CONNECT_TIMEOUT_MS and TS_READ_TIMEOUT_MS.
        httpBuilder.e = 2000;
        httpBuilder.f = 3000;
        httpBuilder.g = true;
        httpBuilder.i = true;

        DataSources.Factory factory = new DataSources.Factory(this.context, httpBuilder);
        return new MediaSources.Factory(factory).e(MediaItem.c(uri));
    }

    private final DefaultLoadControl createLoadControl() {
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        builder.d(1500, 4000, 1200, 1200);
        builder.e(true);
        builder.f(-1);
        builder.c(3000, true);
        return builder.a();
    }

    /**
     * Resolution depends on retryCount and isHls, so each retry can yield a different URL.
     * streamFormat is overwritten here, which replaces any value given to setStreamFormat.
     */
    private final String resolveStreamUrl(String url) {
        String resolvedUrl = nativeSelectStreamUrl(CharSequences.b6(url).toString(), this.retryCount, this.isHls);
        this.streamFormat = (this.isHls || CharSequences.l3(resolvedUrl, ".m3u8", true)) ? "m3u8" : "ts";
        return resolvedUrl;
    }

    private final String hostKey(String url) {
        try {
            Uri uri = Uri.parse(url);
            // Uri.getPort returns -1 when the URL has no explicit port, so such keys end in ":-1".
            return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
        } catch (Exception e) {
            // Used only if Uri parsing throws.
            return CharSequences.S5(url, "/", url);
        }
    }

    private final DecoderSelection.DecoderInitException findDecoderInitError(Throwable error) {
        // Walks the cause chain and returns the first decoder init exception found, or null for a
        // null or non-matching chain.
        for (Throwable current = error; current != null; current = current.getCause()) {
            if (current instanceof DecoderSelection.DecoderInitException) {
                return (DecoderSelection.DecoderInitException) current;
            }
        }
        return null;
    }

    private final String getVideoMimeType() {
        ExoPlayer p = this.player;
        if (p == null) return null;

        Tracks tracks = p.S0();
        if (tracks == null) return null;

        Iterator iterator = tracks.a.iterator();
        iterator.getClass();

        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            if (group.b.c == 2) {
                for (int i = 0; i < group.a; i++) {
                    if (group.e[i]) {
                        // Only a selected track counts here; a group with none selected is passed
                        // over.
                        return group.d(i).n;
                    }
                }
            }
        }
        return null;
    }

    private final VideoFormat getSelectedVideoFormat() {
        ExoPlayer p = this.player;
        if (p == null) return null;

        Tracks tracks = p.S0();
        if (tracks == null) return null;

        Iterator iterator = tracks.a.iterator();
        iterator.getClass();

        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            if (group.b.c == 2) {
                for (int i = 0; i < group.a; i++) {
                    if (group.e[i]) {
                        return group.d(i);
                    }
                }
                // Unlike getVideoMimeType, this falls back to the first track of the first video
                // group when no track is selected.
                if (group.a > 0) {
                    return group.d(0);
                }
            }
        }
        return null;
    }

    private final SelectedVideoTrackInfo getSelectedVideoTrack() {
        ExoPlayer p = this.player;
        if (p == null) return null;

        Tracks tracks = p.S0();
        if (tracks == null) return null;

        Iterator iterator = tracks.a.iterator();
        iterator.getClass();

        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            if (group.b.c == 2) {
                for (int i = 0; i < group.a; i++) {
                    if (group.e[i]) {
                        // requireNonNull throws if the selected track has no format.
                        return new SelectedVideoTrackInfo(group.d[i], Objects.requireNonNull(group.d(i)));
                    }
                }
            }
        }
        return null;
    }

    /**
     * The handlers and player live on the main looper, so a release from another thread is posted
     * there rather than run in place.
     */
    public final void release() {
        if (ObjectEquality.g(Looper.myLooper(), Looper.getMainLooper())) {
            releaseInternal();
        } else {
            mainHandler.post(() -> releaseInternal());
        }
    }

    /**
     * Channel data must be set before saveProgress or the periodic task can write anything.
     */
    public final void startProgressTracking(long channelId, @NotNull String title) {
        title.getClass();
        this.channelId = channelId;
        this.channelTitle = title;
        this.historyStore = WatchHistoryStore.Companion.getInstance(this.context);
        startProgressUpdates();
    }

    public final void resume() {
        ExoPlayer p = this.player;
        if (p != null) {
            p.K0(true);
        }
    }

    public final void hideControls() {
        PlayerView view = this.playerView;
        if (view != null) {
            view.setUseController(false);
            view.I();
        }
    }

    public final void hideController() {
        PlayerView view = this.playerView;
        if (view != null) {
            view.setUseController(false);
            view.I();
        }
    }

    public final boolean isPlaying() {
        ExoPlayer p = this.player;
        return p != null && p.isPlaying();
    }

    public final int getBufferedPercentage() {
        ExoPlayer p = this.player;
        return p != null ? p.l0() : 0;
    }

    public final long getCurrentPosition() {
        ExoPlayer p = this.player;
        return p != null ? p.getCurrentPosition() : 0L;
    }

    public final long getDuration() {
        ExoPlayer p = this.player;
        return p != null ? p.getDuration() : 0L;
    }

    // Seeks forward 10 seconds.
    public final void seekForward() {
        seekForward(10L);
    }

    /**
     * The target is clamped to the duration. For example, at 55000 ms with a 60000 ms duration,
     * +10 s seeks to 60000.
     */
    public final void seekForward(long seconds) {
        long current = getCurrentPosition();
        long duration = getDuration();
        long target = current + (seconds * 1000L);
        if (target < duration) {
            duration = target;
        }
        seekTo(duration);
    }

    // Seeks back 10 seconds.
    public final void seekBack() {
        seekBack(10L);
    }

    /**
     * For example, at 4000 ms, 10 s back gives -6000, which is clamped to 0.
     */
    public final void seekBack(long seconds) {
        long current = getCurrentPosition();
        long target = current - (seconds * 1000L);
        if (target < 0L) {
            target = 0L;
        }
        seekTo(target);
    }

    public final void seekTo(long position) {
        ExoPlayer p = this.player;
        if (p != null) {
            p.R(position);
        }
    }

    public final void setOnError(@NotNull Function1<? super String, Unit> callback) {
        callback.getClass();
        this.onError = callback;
    }

    public final void setOnBufferingChanged(@NotNull Function1<? super Boolean, Unit> callback) {
        callback.getClass();
        this.onBufferingChanged = callback;
    }

    public final void setOnEnded(@Nullable Supplier2<Unit> callback) {
        this.onEnded = callback;
    }

    public final void setOnReady(@NotNull Supplier2<Unit> callback) {
        callback.getClass();
        this.onReady = callback;
    }

    public final void setOnProgress(@NotNull Function2<? super Long, ? super Long, Unit> callback) {
        callback.getClass();
        this.onProgress = callback;
    }

    public final void setOnVideoSizeChanged(@NotNull Function2<? super Integer, ? super Integer, Unit> callback) {
        callback.getClass();
        this.onVideoSizeChanged = callback;
    }

    @Nullable
    public final ExoPlayer getPlayer() {
        return this.player;
    }

    /**
     * Maps the app's order onto PlayerView modes: 0 fill, 1 fit, 2 fixed width, 3 fixed height.
     * Unknown values fall back to fit.
     */
    public final void setResizeMode(int resizeMode) {
        PlayerView view = this.playerView;
        if (view != null) {
            switch (resizeMode) {
                case 0:
                    view.setResizeMode(3);
                    break;
                case 1:
                    view.setResizeMode(0);
                    break;
                case 2:
                    view.setResizeMode(1);
                    break;
                case 3:
                    view.setResizeMode(2);
                    break;
                default:
                    view.setResizeMode(0);
                    break;
            }
        }
    }

    @Nullable
    public final String getCurrentUrl() {
        return this.streamUrl;
    }

    @NotNull
    public final String getResolution() {
        // Stays "Carregando..." until the listener has reported both dimensions above 0.
        int currentWidth = this.videoWidth;
        if (currentWidth > 0) {
            int currentHeight = this.videoHeight;
            if (currentHeight > 0) {
                return new StringBuilder().append(currentWidth).append("x").append(currentHeight).toString();
            }
        }
        return "Carregando...";
    }

    /**
     * Counts cached hosts and splits them by format, for example "Cache: 3 servidores | HLS: 1 |
     * TS: 2". Formats other than m3u8 and ts count only in the total.
     */
    @NotNull
    public final String getCacheStats() {
        int cacheSize = this.formatsByHost.size();

        int hlsCount = 0;
        Iterable<String> values = this.formatsByHost.values();
        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
            Iterator<String> iterator = values.iterator();
            while (iterator.hasNext()) {
                String format = iterator.next();
                if (ObjectEquality.g(format, "m3u8") && ++hlsCount < 0) {
                    IndexUtil.a0();
                    throw null;
                }
            }
        }

        int tsCount = 0;
        Iterable<String> values2 = this.formatsByHost.values();
        if (!(values2 instanceof Collection) || !((Collection) values2).isEmpty()) {
            Iterator<String> iterator = values2.iterator();
            while (iterator.hasNext()) {
                String format = iterator.next();
                if (ObjectEquality.g(format, "ts") && ++tsCount < 0) {
                    IndexUtil.a0();
                    throw null;
                }
            }
        }

        return "Cache: " + cacheSize + " servidores | HLS: " + hlsCount + " | TS: " + tsCount;
    }

    @Nullable
    public final DefaultTrackSelector getTrackSelector() {
        return this.trackSelector;
    }

    /**
     * Overrides the group with its track 0. Any failure is swallowed and leaves the selection
     * unchanged.
     */
    public final void selectAudioTrack(@NotNull Tracks.Group group) {
        group.getClass();
        try {
            TrackParameters current = this.player != null ? this.player.n1() : null;
            TrackParameters newParams = null;
            if (current != null) {
                newParams = current.F().b0(new TrackOverride(group.b, 0)).D();
            }

            if (newParams != null) {
                ExoPlayer p = this.player;
                if (p != null) {
                    p.x0(newParams);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same override as selectAudioTrack: track 0 of the given group, with failures ignored.
     */
    public final void selectSubtitleTrack(@NotNull Tracks.Group group) {
        group.getClass();
        try {
            TrackParameters current = this.player != null ? this.player.n1() : null;
            TrackParameters newParams = null;
            if (current != null) {
                newParams = current.F().b0(new TrackOverride(group.b, 0)).D();
            }

            if (newParams != null) {
                ExoPlayer p = this.player;
                if (p != null) {
                    p.x0(newParams);
                }
            }
        } catch (Exception ignored) {
        }
    }

    // Disables track type 3.
    public final void disableSubtitles() {
        try {
            TrackParameters current = this.player != null ? this.player.n1() : null;
            TrackParameters newParams = null;
            if (current != null) {
                newParams = current.F().q0(3, true).D();
            }

            if (newParams != null) {
                ExoPlayer p = this.player;
                if (p != null) {
                    p.x0(newParams);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null until startProgressTracking has created the store.
     */
    @Nullable
    public final WatchHistory getWatchHistory(long channelId, @NotNull String title) {
        title.getClass();
        WatchHistoryStore store = this.historyStore;
        return store != null ? store.getHistory(channelId, title) : null;
    }

    public final void clearFormatCache() {
        try {
            this.formatsByHost.clear();
        } catch (Exception ignored) {
        }
    }

    /**
     * The player is created before the controller is turned off; a successful retry is the only
     * path that turns it back on.
     */
    public final void attachView(@NotNull PlayerView view) {
        view.getClass();
        this.playerView = view;
        initPlayer();
        view.setUseController(false);
        view.setControllerAutoShow(false);
    }

    /**
     * Keeps the player instance for reuse. Clearing streamUrl makes any pending retry or fallback
     * a no-op.
     */
    public final void stop() {
        saveProgress();
        stopProgressUpdates();
        cancelRetry();
        cancelStallCheck();
        ExoPlayer p = this.player;
        if (p != null) {
            p.stop();
        }
        this.streamUrl = null;
        this.retryCount = 0;
    }

    public final void setStreamFormat(@NotNull String format) {
        format.getClass();
        this.streamFormat = format;
    }

    public final void pause() {
        ExoPlayer p = this.player;
        if (p != null) {
            p.K0(false);
        }
        // Saved after the pause so the stored position matches where playback stopped.
        saveProgress();
    }

    /**
     * Passes the current ffmpegActive, so after a fallback every re-attached view keeps the
     * extension renderers.
     */
    private final void initPlayer() {
        releasePlayer();

        boolean isLowEnd = isLowEndDevice();
        RenderersFactory renderers = createRenderersFactory(isLowEnd, this.ffmpegActive);
        this.player = createPlayer(renderers, isLowEnd);

        PlayerView view = this.playerView;
        if (view != null) {
            view.setPlayer(this.player);
        }

        applyTrackConstraints();
    }

    /**
     * Any one condition marks the device low-end: API below 26, 4 or fewer cores, or a heap limit
     * under 536870912 bytes (512 MiB).
     */
    private final boolean isLowEndDevice() {
        boolean isLowVersion = Build.VERSION.SDK_INT < 26;
        boolean hasFewCores = Runtime.getRuntime().availableProcessors() <= 4;
        boolean hasLowMemory = Runtime.getRuntime().maxMemory() < 536870912L;

        return !(!isLowVersion && !hasFewCores && !hasLowMemory);
    }

    private final RenderersFactory createRenderersFactory(boolean isLowEnd, boolean useExtensions) {
        DefaultRenderers renderers = new DefaultRenderers(this.context);
        renderers.e = true;
        renderers.c = useExtensions ? 1 : 0;
        // Low-end devices use the default decoder selector as is; others get the sorted list from
        // selectDecoders.
        if (isLowEnd) {
            renderers.f = DecoderSelector.a;
            return renderers;
        }
        renderers.f = (mimeType, requiresSecure, requiresTunneling) ->
                selectDecoders(mimeType, requiresSecure, requiresTunneling);
        return renderers;
    }

    public final void playStream(@NotNull String streamUrl) {
        playStream(streamUrl, "");
    }

    public final void playStream(@NotNull String streamUrl, @NotNull String expectedFormat) {
        streamUrl.getClass();
        expectedFormat.getClass();

        // vodMode must be set first because createMediaSource reads it.
        this.vodMode = isVodUrl(streamUrl);
        resetRetryState();
        // A new session discards stall checks from the previous stream.
        newSession();
        this.streamUrl = streamUrl;

        try {
            MediaSource mediaSource = createMediaSource(resolveStreamUrl(streamUrl));
            mediaSource.getClass();

            ExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.stop();
                currentPlayer.V0(mediaSource);
                currentPlayer.j();
                currentPlayer.K0(true);
            }
        } catch (Exception e) {
            // Source build failures are reported once here and not retried.
            Function1<? super String, Unit> errorCallback = this.onError;
            if (errorCallback != null) {
                errorCallback.g("Erro ao reproduzir canal: " + e.getMessage());
            }
        }
    }

    private final native boolean nativeIsVodUrl(String streamUrl);

    private final native String nativeSelectStreamUrl(String streamUrl, int attempt, boolean preferHls);

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Pairs the support value at the selected index with that track's format.
     */
    public static final class SelectedVideoTrackInfo {
        private final int supportLevel;
        @NotNull
        private final VideoFormat format;

        public SelectedVideoTrackInfo(int supportLevel, @NotNull VideoFormat format) {
            format.getClass();
            this.supportLevel = supportLevel;
            this.format = format;
        }

        public final int component1() {
            return this.supportLevel;
        }

        @NotNull
        public final VideoFormat component2() {
            return this.format;
        }

        @NotNull
        public final SelectedVideoTrackInfo copy(int supportLevel, @NotNull VideoFormat format) {
            format.getClass();
            return new SelectedVideoTrackInfo(supportLevel, format);
        }

        @NotNull
        public final VideoFormat getVideoFormat() {
            return this.format;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectedVideoTrackInfo)) {
                return false;
            }
            SelectedVideoTrackInfo that = (SelectedVideoTrackInfo) other;
            if (this.supportLevel != that.supportLevel) {
                return false;
            }
            return ObjectEquality.g(this.format, that.format);
        }

        public final int getSupport() {
            return this.supportLevel;
        }

        @Override
        public int hashCode() {
            // For example, support 4 gives 124 plus the format's hash.
            int result = this.supportLevel * 31;
            return this.format.hashCode() + result;
        }

        @Override
        @NotNull
        public String toString() {
            return "SelectedVideoTrackInfo(support=" + this.supportLevel + ", format=" + this.format + ")";
        }
    }
}
