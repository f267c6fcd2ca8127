/*
 * Wraps one Media3 ExoPlayer for live and on-demand streams. attachView builds the player and
 * binds it to a PlayerView; playStream then asks native code whether the URL is on-demand and
 * which URL to open, and builds an HLS or progressive source for it. One Player.Listener turns
 * state changes and errors into the caller's callbacks and drives two recovery paths: a retry loop
 * for live streams, and a stall check that either rebuilds the player with extension renderers for
 * HEVC or reports the format as unsupported. All handlers use the main looper, so retries, stall
 * checks and the five-second progress task run on the main thread, and a session counter lets
 * stale stall checks ignore a newer stream. For on-demand playback the position is written to
 * WatchHistoryStore, and the format that reached the ready state is remembered per host.
 */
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

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.NativeLoader;
import unnamed.WatchHistoryStore;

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
    /**
     * createMediaSource uses the TS pair for the progressive live branch and the HLS pair for the
     * HLS branch. Both are far shorter than the 10 s connect and 30 s read timeouts it gives
     * on-demand sources, so a dead live server fails quickly and the retry loop takes over.
     */
    private static final int TS_CONNECT_TIMEOUT_MS = 2000;
    private static final int TS_READ_TIMEOUT_MS = 3000;
    private static final int HLS_CONNECT_TIMEOUT_MS = 2500;
    private static final int HLS_READ_TIMEOUT_MS = 4000;

    /**
     * Passed to the renderers factory, the track selector, every data source factory and
     * WatchHistoryStore.getInstance.
     */
    @NotNull
    private final Context context;
    @NotNull
    private final Handler mainHandler;
    /**
     * Bound to the main looper like the other two handlers; it only ever holds the pendingRetry
     * runnable posted by retry.
     */
    @NotNull
    private final Handler retryHandler;

    /**
     * Null until attachView. initPlayer and enableFfmpegFallback replace it, and releaseInternal
     * clears it; every public method checks for null, so calls made before attachView do nothing.
     */
    @Nullable
    private ExoPlayer player;

    /**
     * A fresh selector is created by each createPlayer call, so applyTrackConstraints must run
     * after the player is rebuilt.
     */
    @Nullable
    private DefaultTrackSelector trackSelector;

    @Nullable
    private PlayerView playerView;

    /**
     * The URL exactly as given to playStream, before native selection. retry and
     * enableFfmpegFallback resolve it again; stop and releaseInternal clear it, and the delayed
     * retry runnable then finds null and does nothing.
     */
    @Nullable
    private String streamUrl;

    @Nullable
    private Function1<? super String, Unit> onError;

    @Nullable
    private Function1<? super Boolean, Unit> onBufferingChanged;

    @Nullable
    private Function0<Unit> onReady;

    @Nullable
    private Function0<Unit> onEnded;

    @Nullable
    private Function2<? super Integer, ? super Integer, Unit> onVideoSizeChanged;

    @Nullable
    private Runnable progressTask;

    @Nullable
    private WatchHistoryStore historyStore;

    /**
     * progressTask and saveProgress need channelId and channelTitle together, and only
     * startProgressTracking sets them; releaseInternal clears both, stop does not.
     */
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

    /**
     * True from the first retry until the next ready state. While it is true, the view's
     * controller stays disabled.
     */
    private boolean retrying;
    /**
     * Counts retries since the last playStream and is passed to native URL selection. Reaching 3
     * switches to HLS; once it is 5, the next retry gives up.
     */
    private int retryCount;
    /**
     * Forced on by the third retry. Once on, createMediaSource builds an HLS source and
     * resolveStreamUrl reports "m3u8", whatever the URL says.
     */
    private boolean isHls;

    /**
     * Normally "ts" or "m3u8" as set by resolveStreamUrl, but setStreamFormat may store any
     * string. The ready state caches it for the stream's host.
     */
    @Nullable
    private String streamFormat;

    /**
     * Set by enableFfmpegFallback and never cleared in this class. Later initPlayer calls
     * therefore keep extension renderers, and shouldUseFfmpegFallback declines every further
     * error.
     */
    private boolean ffmpegActive;
    /**
     * Decided afresh by each playStream through the native check. It selects the on-demand
     * progressive source, stops retries on errors and on the ended state, and enables progress
     * saving.
     */
    private boolean vodMode;
    /**
     * Zero until the first onVideoSizeChanged, so getResolution shows its placeholder until then.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Incremented by newSession. A stall check compares it with the value it captured, so a check
     * queued for an earlier stream returns at once.
     */
    private long sessionId;
    private boolean firstFrameRendered;
    /**
     * Keeps at most one stall check pending; cancelStallCheck and checkStall clear it before
     * another may be scheduled.
     */
    private boolean recoveryScheduled;
    /**
     * Stall checks scheduled in the current session, capped at 2 by scheduleStallCheck. checkStall
     * decrements it when playback barely moved, and onIsPlayingChanged zeroes it before the first
     * frame.
     */
    private int recoveryCount;
    /**
     * Playback position when the latest stall check was scheduled; checkStall measures the advance
     * from it.
     */
    private long savedPosition;

    /**
     * Key is hostKey(url), value is the format that reached the ready state; a later success on
     * the same host overwrites it. getCacheStats and clearFormatCache are the only readers besides
     * the put.
     */
    @NotNull
    private final Map<String, String> formatsByHost;

    @NotNull
    private Handler progressHandler;

    /**
     * One instance, added to every player that createPlayer builds, so its callbacks always act on
     * the current fields.
     */
    @NotNull
    private final Player.Listener listener;
    private boolean needsReload;

    public PlayerManager(@NotNull Context context) {
        context.getClass();
        this.context = context;
        // The native library must be loaded before nativeIsVodUrl or nativeSelectStreamUrl is
        // called by playStream.
        NativeLoader.INSTANCE.ensureLoaded(context);
        Looper mainLooper = Looper.getMainLooper();
        this.mainHandler = new Handler(mainLooper);
        // Handlers take the main looper explicitly, so they post to the main thread even when the
        // manager is built on another thread.
        Looper retryLooper = Looper.getMainLooper();
        this.retryHandler = new Handler(retryLooper);
        this.needsReload = true;
        this.formatsByHost = new LinkedHashMap<>();

        Looper progressLooper = Looper.getMainLooper();
        this.progressHandler = new Handler(progressLooper);

        this.listener = new Player.Listener() {
            public void onPlaybackSuppressionReasonChanged(int reason) {
            }

            public void onSkipSilenceEnabledChanged(boolean enabled) {
            }

            public void onAudioSessionIdChanged(int mode) {
            }

            // Media3 playback states: 2 is buffering, 3 ready, 4 ended. State 1 (idle) falls
            // through with no action.
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case 2: {
                        Function1<? super Boolean, Unit> bufferingCallback = onBufferingChanged;
                        if (bufferingCallback != null) {
                            bufferingCallback.invoke(Boolean.TRUE);
                        }
                        return;
                    }
                    case 3: {
                        // inspectVideoTracks returns true on every path, so this branch runs on
                        // each ready state. A stall check starts here when the player is playing
                        // video with no frame yet.
                        if (inspectVideoTracks()) {
                            scheduleStallCheck();
                            String url = streamUrl;
                            if (url != null) {
                                String format = streamFormat;
                                if (format != null) {
                                    // Only a stream that reached ready is cached, keyed by the
                                    // host of the URL passed to playStream, not of the resolved
                                    // one.
                                    cacheFormat(url, format);
                                }
                            }

                            // Only a retry disables the controller, so it is re-enabled only here.
                            // A first ready without retries leaves it as attachView set it,
                            // disabled.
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

                            // Removes any delayed playStream still queued by a failed retry
                            // attempt, so it cannot restart a stream that now works.
                            cancelRetry();
                            Function0<Unit> readyCallback = onReady;
                            if (readyCallback != null) {
                                readyCallback.invoke();
                            }

                            Function1<? super Boolean, Unit> bufferingCallback = onBufferingChanged;
                            if (bufferingCallback != null) {
                                bufferingCallback.invoke(Boolean.FALSE);
                            }
                        }
                        return;
                    }
                    // For a live stream, ending counts as a dropped connection and goes to retry.
                    // On-demand playback fires onEnded, then onReady.
                    case 4: {
                        if (!vodMode) {
                            retry();
                            return;
                        }
                        Function0<Unit> endedCallback = onEnded;
                        if (endedCallback != null) {
                            endedCallback.invoke();
                        }
                        Function0<Unit> readyCallback = onReady;
                        if (readyCallback != null) {
                            readyCallback.invoke();
                        }
                        return;
                    }
                }
            }

            public void onIsLoadingChanged(boolean enabled) {
            }

            public void onDeviceVolumeChanged(int mode, boolean enabled) {
            }

            public void onSeekBackIncrementChanged(long position) {
            }

            public void onPlaybackParametersChanged(PlaybackParameters params) {
            }

            // After this, scheduleStallCheck returns early for the rest of the session, because
            // firstFrameRendered stays true until newSession.
            public void onRenderedFirstFrame() {
                firstFrameRendered = true;
                cancelStallCheck();
            }

            public void onDeviceInfoChanged(DeviceInfo info) {
            }

            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            }

            public void onSurfaceSizeChanged(int width, int height) {
            }

            public void onPositionDiscontinuity(int reason) {
            }

            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            }

            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
            }

            public void onVideoSizeChanged(VideoSize videoSize) {
                videoSize.getClass();
                // Kept for getResolution before the callback is told.
                videoWidth = videoSize.width;
                videoHeight = videoSize.height;
                Function2<? super Integer, ? super Integer, Unit> sizeCallback = onVideoSizeChanged;
                if (sizeCallback != null) {
                    sizeCallback.invoke(videoSize.width, videoSize.height);
                }
            }

            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            }

            public void onLoadingChanged(boolean playWhenReady) {
            }

            public void onVolumeChanged(float volume) {
            }

            public void onCues(List list) {
            }

            public void onPlayerError(PlaybackException error) {
                error.getClass();

                // The HEVC fallback is tried first, so a decoder failure it can handle never
                // reaches onError.
                if (shouldUseFfmpegFallback(error)) {
                    enableFfmpegFallback();
                    return;
                }

                // Other decoder failures report the unsupported format and are never retried, even
                // for live streams.
                if (isDecoderError(error)) {
                    Function1<? super String, Unit> errorCallback = onError;
                    if (errorCallback != null) {
                        errorCallback.invoke(UNSUPPORTED_FORMAT_MESSAGE);
                    }
                    return;
                }

                String message;
                // Known network and parsing codes get fixed messages. Any other code shows the
                // exception message, or a fixed text when that message is null.
                switch (error.errorCode) {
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
                    errorCallback.invoke(message);
                }

                // Live streams retry after the message for the listed network and parsing codes;
                // 3003 is retried although it gets the generic message. On-demand errors end at
                // the message.
                if (!vodMode) {
                    switch (error.errorCode) {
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

            public void onTracksChanged(Tracks tracks) {
            }

            public void onMetadata(Metadata metadata) {
            }

            public void onEvents(Player player, Player.Events events) {
            }

            public void onPlayerErrorChanged(PlaybackException error) {
            }

            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            }

            public void onSeekForwardIncrementChanged(long position) {
            }

            public void onCues(CueGroup cues) {
            }

            public void onTimelineChanged(Timeline timeline, int reason) {
            }

            public void onAvailableCommandsChanged(Player.Commands commands) {
            }

            public void onRepeatModeChanged(int repeatMode) {
            }

            public void onMaxSeekToPreviousPositionChanged(long position) {
            }

            public void onPlayerStateChanged(boolean playWhenReady, int reason) {
            }

            public void onIsPlayingChanged(boolean isPlaying) {
                // Stopping before the first frame zeroes the stall budget, so each pause or
                // rebuffer before any frame gets two fresh checks. Once a frame is drawn, stopping
                // only cancels the pending check.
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
        };
    }

    // Default decoders, ordered with DescendingComparator.
    public static List selectDecoders(String mimeType, boolean requiresSecure, boolean requiresTunneling)
            throws MediaCodecUtil.DecoderQueryException {
        mimeType.getClass();
        List decoders = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecure, requiresTunneling);
        decoders.getClass();
        // The sort is stable, so among hardware decoders, and among software ones, the default
        // selector's order is kept.
        return CollectionsKt.sortedWith(decoders, new DescendingComparator());
    }

    private final boolean isVodUrl(String url) {
        // The native answer becomes vodMode in playStream.
        return nativeIsVodUrl(url);
    }

    private final boolean isDecoderError(PlaybackException error) {
        // A DecoderInitializationException anywhere in the cause chain counts, as does any of the
        // four decoder error codes, whatever the cause.
        if (findDecoderInitError(error.getCause()) != null) {
            return true;
        }
        switch (error.errorCode) {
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
     * Called at the start of each playStream. The "ts" default lasts only until resolveStreamUrl
     * sets the real format a few calls later.
     */
    private final void resetRetryState() {
        cancelRetry();
        this.retryCount = 0;
        this.isHls = false;
        this.retrying = false;
        this.streamFormat = "ts";
        this.needsReload = true;
    }

    private final void newSession() {
        // Bumping the id makes any queued stall check stale. Clearing the first-frame flag and the
        // count restarts stall detection for the new source.
        this.sessionId++;
        this.firstFrameRendered = false;
        this.recoveryScheduled = false;
        this.recoveryCount = 0;
        this.savedPosition = 0L;
        cancelStallCheck();
    }

    private final boolean shouldUseFfmpegFallback(PlaybackException error) {
        // Allowed once per manager. The error must carry a decoder error code or a
        // DecoderInitializationException in its cause chain.
        if (this.ffmpegActive) return false;
        switch (error.errorCode) {
            case 4001:
            case 4003:
            case 4004:
            case 4005:
                break;
            default:
                if (findDecoderInitError(error.getCause()) == null) return false;
                break;
        }

        MediaCodecRenderer.DecoderInitializationException decoderError = findDecoderInitError(error.getCause());
        // The MIME type comes from the decoder exception, or else from the selected video track.
        // For example, code 4003 with no init exception and a selected video/hevc track gives
        // true; video/avc gives false.
        String mimeType = decoderError != null ? decoderError.mimeType : null;

        if (mimeType == null) {
            mimeType = getVideoMimeType();
        }

        return Intrinsics.areEqual(mimeType, "video/hevc") ||
                Intrinsics.areEqual(mimeType, "video/hevc");
    }

    // Rebuilds the player with extension renderers enabled and restarts the current stream.
    private final void enableFfmpegFallback() {
        String currentUrl = this.streamUrl;
        // Without a URL there is nothing to restart, and ffmpegActive stays false.
        if (currentUrl == null) return;

        // Set before the rebuild, so errors from the new player cannot start a second fallback.
        this.ffmpegActive = true;
        cancelRetry();
        this.retrying = false;
        this.retryCount = 0;
        newSession();

        boolean isLowEnd = isLowEndDevice();
        RenderersFactory renderers = createRenderersFactory(isLowEnd, true);
        // releasePlayer keeps streamUrl and the channel fields, so the same stream and progress
        // tracking continue on the new player.
        releasePlayer();
        this.player = createPlayer(renderers, isLowEnd);

        PlayerView view = this.playerView;
        if (view != null) {
            view.setPlayer(this.player);
        }

        // Must follow createPlayer, which replaced trackSelector.
        applyTrackConstraints();

        try {
            // retryCount was just reset, so native selection starts again from attempt 0 with the
            // current isHls.
            MediaSource mediaSource = createMediaSource(resolveStreamUrl(currentUrl));
            ExoPlayer current = this.player;
            if (current != null) {
                current.setMediaSource(mediaSource);
            }
            if (this.player != null) {
                this.player.prepare();
            }
            if (this.player != null) {
                this.player.setPlayWhenReady(true);
            }
        } catch (Exception e) {
            Function1<? super String, Unit> errorCallback = this.onError;
            if (errorCallback != null) {
                errorCallback.invoke("Falha ao ativar fallback FFmpeg: " + e.getMessage());
            }
        }
    }

    private final void releaseInternal() {
        // Progress is saved while the player still exists; without a player getDuration returns 0
        // and saveProgress would skip.
        saveProgress();
        stopProgressUpdates();
        cancelRetry();
        cancelStallCheck();
        ExoPlayer p = this.player;
        if (p != null) {
            // Each teardown step is guarded, and release sits in finally, so the player is
            // released even if stop or clearMediaItems throws.
            try {
                p.setPlayWhenReady(false);
                p.stop();
                p.clearMediaItems();
                p.clearVideoSurface();
            } catch (Exception ignored) {
            } finally {
                try {
                    p.release();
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
        this.streamUrl = null;
        this.retryCount = 0;
        this.channelId = null;
        this.channelTitle = null;
    }

    /**
     * Same teardown as releaseInternal, but the URL, retry state, channel fields and progress task
     * stay, for callers that rebuild and replay.
     */
    private final void releasePlayer() {
        cancelStallCheck();
        ExoPlayer p = this.player;
        if (p != null) {
            try {
                p.setPlayWhenReady(false);
                p.stop();
                p.clearMediaItems();
                p.clearVideoSurface();
            } catch (Exception ignored) {
            } finally {
                try {
                    p.release();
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

    private final void saveProgress() {
        // Saves only on-demand playback with channel fields set and a positive duration; Media3
        // reports an unknown duration as a negative value, which is skipped. Unlike progressTask,
        // a position of 0 is saved.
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
        // Needs a player that is playing video with no frame yet and no check pending.
        if (p != null && !this.firstFrameRendered && !this.recoveryScheduled && p.isPlaying() && hasVideoTracks()) {
            int nextCount = this.recoveryCount + 1;
            // The budget is two checks per session: recoveryCount goes 0 to 1 to 2, and a third
            // call finds nextCount 3 and schedules nothing.
            if (nextCount <= 2) {
                this.recoveryCount = nextCount;
                this.recoveryScheduled = true;
                this.savedPosition = p.getCurrentPosition();
                // The captured session lets checkStall ignore this runnable if playStream, retry
                // or the fallback started a new session meanwhile.
                long savedSession = this.sessionId;

                Runnable runnable = this.pendingRecovery = () -> checkStall(savedSession);
                this.mainHandler.postDelayed(runnable, 2500L);
            }
        }
    }

    private final void checkStall(long expectedSession) {
        // A stale check from an earlier session must not touch the flags of the current one.
        if (expectedSession != this.sessionId) return;
        this.recoveryScheduled = false;
        this.pendingRecovery = null;

        if (this.firstFrameRendered) return;

        ExoPlayer p = this.player;
        // Paused, idle or ended playback is not a stall, and nothing is rescheduled;
        // onIsPlayingChanged schedules again when playback resumes.
        if (p == null || !p.isPlaying() || p.getPlaybackState() == 1 || p.getPlaybackState() == 4) return;

        SelectedVideoTrackInfo track = getSelectedVideoTrack();
        // The selected track is preferred; getSelectedFormat falls back to an unselected video
        // track. With no video format at all, the check ends.
        Format format = track != null ? track.getFormat() : getSelectedFormat();
        if (format == null) return;
        String videoCodec = format.sampleMimeType;

        long elapsed = p.getCurrentPosition() - this.savedPosition;
        // A backward seek can make the difference negative, and it is clamped to 0.
        if (elapsed < 0L) elapsed = 0L;

        boolean isHevc = Intrinsics.areEqual(videoCodec, "video/hevc") ||
                Intrinsics.areEqual(videoCodec, "video/hevc");

        int attempts = this.recoveryCount;
        // An advance under 800 ms means playback barely moved, so the check is not counted. For
        // example, count 1 with an advance of 300 ms becomes 0, and the reschedule raises it back
        // to 1.
        if (elapsed < 800L) {
            int decreased = attempts - 1;
            this.recoveryCount = decreased >= 0 ? decreased : 0;
            scheduleStallCheck();
            return;
        }

        // Playback advanced at least 800 ms with no frame drawn. On the first such check, HEVC
        // without extensions triggers the fallback; anything else gets one more check.
        if (attempts < 2) {
            if (isHevc && !this.ffmpegActive) {
                enableFfmpegFallback();
                return;
            }
            scheduleStallCheck();
            return;
        }

        // A second confirmed stall reports the format as unsupported. stop then clears streamUrl,
        // so no retry can restart the stream.
        Function1<? super String, Unit> errorCallback = this.onError;
        if (errorCallback != null) {
            errorCallback.invoke("Formato de video nao suportado pelo aparelho");
        }
        stop();
    }

    private final void cacheFormat(String url, String format) {
        String key = hostKey(url);
        this.formatsByHost.put(key, format);
    }

    private final void cancelStallCheck() {
        // recoveryScheduled is cleared so another check may be scheduled, but recoveryCount is
        // kept, so the session budget still holds.
        Runnable runnable = this.pendingRecovery;
        if (runnable != null) {
            this.mainHandler.removeCallbacks(runnable);
        }
        this.pendingRecovery = null;
        this.recoveryScheduled = false;
    }

    /**
     * Walks the selected tracks of the video groups (type 2 in Media3) and returns true on every
     * path, including when there is no player or there are no tracks.
     */
    private final boolean inspectVideoTracks() {
        ExoPlayer p = this.player;
        if (p == null) return true;

        Tracks tracks = p.getCurrentTracks();
        if (tracks == null) return true;

        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getMediaTrackGroup().type == 2) {
                for (int i = 0; i < group.length; i++) {
                    if (group.isTrackSelected(i)) {
                        group.getTrackFormat(i).getClass();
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

        // Low-end devices prefer AVC and cap video at 1920x1080. Other devices re-apply the
        // selector's current parameters unchanged. Nothing is applied while trackSelector is null.
        if (isLowEnd) {
            if (selector != null) {
                DefaultTrackSelector.Parameters.Builder current = selector.buildUponParameters();
                current.setPreferredVideoMimeTypes("video/avc", "video/avc");
                current.setMaxVideoSize(1920, 1080);
                params = current.build();
            }
        } else if (selector != null) {
            DefaultTrackSelector.Parameters.Builder current = selector.buildUponParameters();
            params = current.build();
        }

        if (params != null) {
            if (this.trackSelector != null) {
                this.trackSelector.setParameters(params);
            }
            if (this.player != null) {
                this.player.setTrackSelectionParameters(params);
            }
        }
    }

    /**
     * False until the player exposes a video group with at least one track, so no stall check
     * starts for audio-only streams or before tracks are known.
     */
    private final boolean hasVideoTracks() {
        ExoPlayer p = this.player;
        if (p == null) return false;

        Tracks tracks = p.getCurrentTracks();
        if (tracks == null) return false;

        if (tracks.getGroups().isEmpty()) return false;

        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getMediaTrackGroup().type == 2 && group.length > 0) {
                return true;
            }
        }
        return false;
    }

    private final void cancelRetry() {
        // pendingRetry is only cleared when a runnable was pending; the runnable re-reads
        // streamUrl when it runs.
        Runnable runnable = this.pendingRetry;
        if (runnable != null) {
            this.retryHandler.removeCallbacks(runnable);
            this.pendingRetry = null;
        }
    }

    private final void retry() {
        // After five attempts the stream is given up with a message. retrying goes false, but the
        // controller stays disabled until something re-enables it.
        if (this.retryCount >= 5) {
            Function1<? super String, Unit> errorCallback = this.onError;
            if (errorCallback != null) {
                errorCallback.invoke("N\u00e3o foi poss\u00edvel conectar ao stream ap\u00f3s m\u00faltiplas tentativas");
            }
            this.retrying = false;
            return;
        }

        String url = this.streamUrl;
        if (url == null || url.length() == 0) return;

        // Trace: the first call makes retryCount 1, and the fifth makes it 5; the sixth call hits
        // the limit above.
        this.retryCount++;
        this.retrying = true;

        PlayerView view = this.playerView;
        if (view != null) {
            view.setUseController(false);
            view.hideController();
        }

        // On the third attempt the stream switches to HLS for this and all later attempts, until
        // playStream resets it.
        if (this.retryCount == 3) {
            this.isHls = true;
            this.streamFormat = "m3u8";
        }

        cancelRetry();

        // The delay is used only when building the source throws: 300, 800 and 1500 ms for
        // attempts 1 to 3, then 500 ms times the count, so 2000 and 2500 ms. A normal attempt
        // restarts immediately.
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
                // The new session starts only after the source is built, so a failed build keeps
                // the old session's stall check.
                newSession();

                ExoPlayer current = this.player;
                if (current != null) {
                    current.stop();
                    current.setMediaSource(source);
                    current.prepare();
                    current.setPlayWhenReady(true);
                }
            } catch (Exception e) {
                // The fallback calls playStream, which resets retryCount to 0 and isHls to false.
                // It uses whatever streamUrl holds when it runs, and does nothing after stop.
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
        // Stopping first ensures only one progress loop runs, even if startProgressTracking is
        // called twice.
        stopProgressUpdates();

        this.progressTask = new Runnable() {
            @Override
            public void run() {
                if (vodMode && channelId != null && channelTitle != null) {

                    long currentPos = PlayerManager.this.getCurrentPosition();
                    long duration = PlayerManager.this.getDuration();

                    // A zero position is not reported, so the start of playback neither overwrites
                    // saved progress nor fires onProgress.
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
                            progressCallback.invoke(currentPos, duration);
                        }
                    }
                }

                // The task reschedules itself every 5000 ms in every mode, until
                // stopProgressUpdates removes it.
                progressHandler.postDelayed(this, 5000L);
            }
        };

        // The first run is posted without delay.
        this.progressHandler.post(this.progressTask);
    }

    private final void stopProgressUpdates() {
        if (this.progressTask != null) {
            this.progressHandler.removeCallbacks(this.progressTask);
            this.progressTask = null;
        }
    }

    private final ExoPlayer createPlayer(RenderersFactory renderers, boolean isLowEnd) {
        // The selector is kept in a field so applyTrackConstraints and getTrackSelector reach the
        // one this player uses.
        this.trackSelector = new DefaultTrackSelector(this.context);

        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.context);
        builder.setRenderersFactory(renderers);
        DefaultTrackSelector selector = this.trackSelector;
        selector.getClass();
        builder.setTrackSelector(selector);
        builder.setLoadControl(createLoadControl());
        // Mode 1 is Media3's scale-to-fit video scaling.
        builder.setVideoScalingMode(1);
        builder.setSeekBackIncrementMs(5000L);
        builder.setSeekForwardIncrementMs(5000L);
        // Lazy preparation is off, so sources are prepared as soon as they are set.
        builder.setUseLazyPreparation(false);

        ExoPlayer playerInstance = builder.build();

        // The shared listener is attached here and goes away with release; it is never removed by
        // hand.
        playerInstance.addListener(this.listener);
        playerInstance.setPlayWhenReady(true);

        if (!isLowEnd) {
            // Foreground mode is used only on devices that are not low-end.
            playerInstance.setForegroundMode(true);
        }

        return playerInstance;
    }

    private final MediaSource createMediaSource(String url) {
        Uri uri = Uri.parse(url);

        // On-demand URLs always get a progressive source with long timeouts, even when they
        // contain ".m3u8".
        if (this.vodMode) {
            DefaultHttpDataSource.Factory httpBuilder = new DefaultHttpDataSource.Factory();
            httpBuilder.setUserAgent("Zyon VOD/3.0");
            httpBuilder.setConnectTimeoutMs(10000);
            httpBuilder.setReadTimeoutMs(30000);
            httpBuilder.setAllowCrossProtocolRedirects(true);
            httpBuilder.setKeepPostFor302Redirects(true);

            DefaultDataSource.Factory factory = new DefaultDataSource.Factory(this.context, httpBuilder);
            return new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
        }

        // The check ignores case, so ".M3U8" also selects HLS.
        if (this.isHls || StringsKt.contains(url, ".m3u8", true)) {
            DefaultHttpDataSource.Factory httpBuilder = new DefaultHttpDataSource.Factory();
            httpBuilder.setUserAgent("Zyon HLS/3.0");
            httpBuilder.setConnectTimeoutMs(HLS_CONNECT_TIMEOUT_MS);
            httpBuilder.setReadTimeoutMs(HLS_READ_TIMEOUT_MS);
            httpBuilder.setAllowCrossProtocolRedirects(true);
            httpBuilder.setKeepPostFor302Redirects(true);

            DefaultDataSource.Factory factory = new DefaultDataSource.Factory(this.context, httpBuilder);
            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(factory);
            // Chunkless preparation lets HLS prepare from the playlist without first loading media
            // segments.
            hlsFactory.setAllowChunklessPreparation(true);

            return hlsFactory.createMediaSource(MediaItem.fromUri(uri));
        }

        DefaultHttpDataSource.Factory httpBuilder = new DefaultHttpDataSource.Factory();
        httpBuilder.setUserAgent("Zyon TS/3.0");
        httpBuilder.setConnectTimeoutMs(TS_CONNECT_TIMEOUT_MS);
        httpBuilder.setReadTimeoutMs(TS_READ_TIMEOUT_MS);
        httpBuilder.setAllowCrossProtocolRedirects(true);
        httpBuilder.setKeepPostFor302Redirects(true);

        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(this.context, httpBuilder);
        return new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
    }

    private final DefaultLoadControl createLoadControl() {
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        // Minimum buffer 1.5 s and maximum 4 s; playback starts, and resumes after a rebuffer,
        // once 1.2 s is buffered.
        builder.setBufferDurationsMs(1500, 4000, 1200, 1200);
        builder.setPrioritizeTimeOverSizeThresholds(true);
        // -1 leaves the byte target to Media3's default computation.
        builder.setTargetBufferBytes(-1);
        // 3 s of played media is kept behind the position, retained from the previous keyframe.
        builder.setBackBuffer(3000, true);
        return builder.build();
    }

    private final String resolveStreamUrl(String url) {
        // The trimmed URL, the attempt number and the HLS flag go to native code, which returns
        // the URL to open.
        String resolvedUrl = nativeSelectStreamUrl(StringsKt.trim((CharSequence) url).toString(), this.retryCount, this.isHls);
        // The format follows the resolved URL: with isHls false, a resolved URL containing ".M3U8"
        // gives "m3u8", and any other gives "ts".
        this.streamFormat = (this.isHls || StringsKt.contains(resolvedUrl, ".m3u8", true)) ? "m3u8" : "ts";
        return resolvedUrl;
    }

    private final String hostKey(String url) {
        try {
            Uri uri = Uri.parse(url);
            // Scheme, host and port form the key, so paths on one server share an entry.
            // Uri.getPort returns -1 when the URL names no port, so such keys end in ":-1".
            return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
        } catch (Exception e) {
            return StringsKt.substringBeforeLast(url, "/", url);
        }
    }

    private final MediaCodecRenderer.DecoderInitializationException findDecoderInitError(Throwable error) {
        // Walks the cause chain from the given throwable; null input returns null.
        for (Throwable current = error; current != null; current = current.getCause()) {
            if (current instanceof MediaCodecRenderer.DecoderInitializationException) {
                return (MediaCodecRenderer.DecoderInitializationException) current;
            }
        }
        return null;
    }

    /**
     * Gives the sample MIME type of the first selected track found in a video group, or null when
     * no video track is selected.
     */
    private final String getVideoMimeType() {
        ExoPlayer p = this.player;
        if (p == null) return null;

        Tracks tracks = p.getCurrentTracks();
        if (tracks == null) return null;

        Iterator iterator = tracks.getGroups().iterator();
        iterator.getClass();

        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            if (group.getMediaTrackGroup().type == 2) {
                for (int i = 0; i < group.length; i++) {
                    if (group.isTrackSelected(i)) {
                        return group.getTrackFormat(i).sampleMimeType;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike getVideoMimeType, this falls back to track 0 of the first video group with no
     * selection. A video group with no tracks is skipped.
     */
    private final Format getSelectedFormat() {
        ExoPlayer p = this.player;
        if (p == null) return null;

        Tracks tracks = p.getCurrentTracks();
        if (tracks == null) return null;

        Iterator iterator = tracks.getGroups().iterator();
        iterator.getClass();

        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            if (group.getMediaTrackGroup().type == 2) {
                for (int i = 0; i < group.length; i++) {
                    if (group.isTrackSelected(i)) {
                        return group.getTrackFormat(i);
                    }
                }
                if (group.length > 0) {
                    return group.getTrackFormat(0);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first selected video track with its support level, or null when none is
     * selected.
     */
    private final SelectedVideoTrackInfo getSelectedVideoTrack() {
        ExoPlayer p = this.player;
        if (p == null) return null;

        Tracks tracks = p.getCurrentTracks();
        if (tracks == null) return null;

        Iterator iterator = tracks.getGroups().iterator();
        iterator.getClass();

        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            if (group.getMediaTrackGroup().type == 2) {
                for (int i = 0; i < group.length; i++) {
                    if (group.isTrackSelected(i)) {
                        return new SelectedVideoTrackInfo(group.getTrackSupport(i), Objects.requireNonNull(group.getTrackFormat(i)));
                    }
                }
            }
        }
        return null;
    }

    public final void release() {
        // Off the main thread, the teardown is posted to the main looper and runs after this call
        // returns.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            releaseInternal();
        } else {
            mainHandler.post(() -> releaseInternal());
        }
    }

    /**
     * Must be called to enable progress saving, because it alone sets the channel fields and the
     * store. Until then getWatchHistory returns null.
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
            p.setPlayWhenReady(true);
        }
    }

    /**
     * Disabling the controller also keeps it from reappearing on touch until
     * setUseController(true).
     */
    public final void hideControls() {
        PlayerView view = this.playerView;
        if (view != null) {
            view.setUseController(false);
            view.hideController();
        }
    }

    public final void hideController() {
        PlayerView view = this.playerView;
        if (view != null) {
            view.setUseController(false);
            view.hideController();
        }
    }

    public final boolean isPlaying() {
        ExoPlayer p = this.player;
        return p != null && p.isPlaying();
    }

    public final int getBufferedPercentage() {
        ExoPlayer p = this.player;
        return p != null ? p.getBufferedPercentage() : 0;
    }

    public final long getCurrentPosition() {
        ExoPlayer p = this.player;
        return p != null ? p.getCurrentPosition() : 0L;
    }

    /**
     * Media3 reports an unknown duration as a negative value; with no player this returns 0.
     */
    public final long getDuration() {
        ExoPlayer p = this.player;
        return p != null ? p.getDuration() : 0L;
    }

    // Seeks forward 10 seconds.
    public final void seekForward() {
        seekForward(10L);
    }

    /**
     * The target is clamped to a known duration. For example, at 50 s of a 55 s stream, seeking 10
     * s gives 60 s, which becomes 55 s. An unknown negative duration lets the target through.
     */
    public final void seekForward(long seconds) {
        long current = getCurrentPosition();
        long duration = getDuration();
        long target = current + (seconds * 1000L);
        if (target < duration || duration < 0L) {
            duration = target;
        }
        seekTo(duration);
    }

    // Seeks back 10 seconds.
    public final void seekBack() {
        seekBack(10L);
    }

    public final void seekBack(long seconds) {
        long current = getCurrentPosition();
        // For example, at 4 s, seeking back 10 s gives -6 s, clamped to 0.
        long target = current - (seconds * 1000L);
        if (target < 0L) {
            target = 0L;
        }
        seekTo(target);
    }

    public final void seekTo(long position) {
        ExoPlayer p = this.player;
        if (p != null) {
            p.seekTo(position);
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

    public final void setOnEnded(@Nullable Function0<Unit> callback) {
        this.onEnded = callback;
    }

    public final void setOnReady(@NotNull Function0<Unit> callback) {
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

    public final void setResizeMode(int resizeMode) {
        PlayerView view = this.playerView;
        if (view != null) {
            // Maps 0 to 3, 1 to 0, 2 to 1, 3 to 2 and any other value to 0. In Media3's
            // AspectRatioFrameLayout, 0 is fit, 1 fixed width, 2 fixed height and 3 fill.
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
        int currentWidth = this.videoWidth;
        // Both sides must be positive, or the placeholder is returned.
        if (currentWidth > 0) {
            int currentHeight = this.videoHeight;
            if (currentHeight > 0) {
                return new StringBuilder().append(currentWidth).append("x").append(currentHeight).toString();
            }
        }
        return "Carregando...";
    }

    @NotNull
    public final String getCacheStats() {
        // For example, three hosts cached as "m3u8", "m3u8" and "ts" give "Cache: 3 servidores |
        // HLS: 2 | TS: 1". Values other than those two count only in the total.
        int cacheSize = this.formatsByHost.size();

        int hlsCount = 0;
        Iterable<String> values = this.formatsByHost.values();
        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
            Iterator<String> iterator = values.iterator();
            while (iterator.hasNext()) {
                String format = iterator.next();
                if (Intrinsics.areEqual(format, "m3u8") && ++hlsCount < 0) {
                    CollectionsKt.throwCountOverflow();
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
                if (Intrinsics.areEqual(format, "ts") && ++tsCount < 0) {
                    CollectionsKt.throwCountOverflow();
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
     * Overrides the group with the chosen track. Any failure is swallowed and leaves the selection
     * unchanged.
     */
    public final void selectAudioTrack(@NotNull Tracks.Group group, int trackIndex) {
        group.getClass();
        try {
            TrackSelectionParameters current = this.player != null ? this.player.getTrackSelectionParameters() : null;
            TrackSelectionParameters newParams = null;
            if (current != null) {
                // setOverrideForType replaces any existing override of the same track type with
                // this one.
                newParams = current.buildUpon().setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), trackIndex)).build();
            }

            if (newParams != null) {
                ExoPlayer p = this.player;
                if (p != null) {
                    p.setTrackSelectionParameters(newParams);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same override as selectAudioTrack, with failures ignored. Text tracks are enabled again, so
     * subtitles that disableSubtitles turned off come back.
     */
    public final void selectSubtitleTrack(@NotNull Tracks.Group group, int trackIndex) {
        group.getClass();
        try {
            TrackSelectionParameters current = this.player != null ? this.player.getTrackSelectionParameters() : null;
            TrackSelectionParameters newParams = null;
            if (current != null) {
                // Type 3 is Media3's text track type; re-enabling it comes before the override.
                newParams = current.buildUpon().setTrackTypeDisabled(3, false).setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), trackIndex)).build();
            }

            if (newParams != null) {
                ExoPlayer p = this.player;
                if (p != null) {
                    p.setTrackSelectionParameters(newParams);
                }
            }
        } catch (Exception ignored) {
        }
    }

    // Disables track type 3.
    public final void disableSubtitles() {
        try {
            TrackSelectionParameters current = this.player != null ? this.player.getTrackSelectionParameters() : null;
            TrackSelectionParameters newParams = null;
            if (current != null) {
                // Disabling the text type keeps any text override, so selectSubtitleTrack can
                // later enable it with a new one.
                newParams = current.buildUpon().setTrackTypeDisabled(3, true).build();
            }

            if (newParams != null) {
                ExoPlayer p = this.player;
                if (p != null) {
                    p.setTrackSelectionParameters(newParams);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Nullable
    public final WatchHistory getWatchHistory(long channelId, @NotNull String title) {
        title.getClass();
        WatchHistoryStore store = this.historyStore;
        // Null until startProgressTracking has set historyStore.
        return store != null ? store.getHistory(channelId, title) : null;
    }

    public final void clearFormatCache() {
        try {
            this.formatsByHost.clear();
        } catch (Exception ignored) {
        }
    }

    public final void attachView(@NotNull PlayerView view) {
        view.getClass();
        // initPlayer rebuilds the player on every call, so attaching again drops the current
        // media. attachView must be called before playStream.
        this.playerView = view;
        initPlayer();
        view.setUseController(false);
        view.setControllerAutoShow(false);
    }

    /**
     * Unlike release, the player survives for the next playStream, while the URL and retry count
     * are cleared.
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
        // The next resolveStreamUrl overwrites this value.
        this.streamFormat = format;
    }

    public final void pause() {
        ExoPlayer p = this.player;
        if (p != null) {
            p.setPlayWhenReady(false);
        }
        // Saving after pausing stores the position where playback stopped.
        saveProgress();
    }

    private final void initPlayer() {
        // Any existing player is released first.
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

    private final boolean isLowEndDevice() {
        boolean isLowVersion = Build.VERSION.SDK_INT < 26;
        boolean hasFewCores = Runtime.getRuntime().availableProcessors() <= 4;
        // 536870912 bytes is 512 MiB. Any one condition is enough: for example, API 29 with 8
        // cores and a 256 MiB heap counts as low-end.
        boolean hasLowMemory = Runtime.getRuntime().maxMemory() < 536870912L;

        return !(!isLowVersion && !hasFewCores && !hasLowMemory);
    }

    private final RenderersFactory createRenderersFactory(boolean isLowEnd, boolean useExtensions) {
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this.context);
        // Decoder fallback lets the renderer try another decoder when the first fails to
        // initialize.
        renderers.setEnableDecoderFallback(true);
        // Mode 1 turns extension renderers on and mode 0 turns them off.
        renderers.setExtensionRendererMode(useExtensions ? 1 : 0);
        if (isLowEnd) {
            // Low-end devices keep the default decoder order; others get hardware decoders first
            // through selectDecoders.
            renderers.setMediaCodecSelector(MediaCodecSelector.DEFAULT);
            return renderers;
        }
        renderers.setMediaCodecSelector((mimeType, requiresSecure, requiresTunneling) ->
                selectDecoders(mimeType, requiresSecure, requiresTunneling));
        return renderers;
    }

    public final void playStream(@NotNull String streamUrl) {
        playStream(streamUrl, "");
    }

    public final void playStream(@NotNull String streamUrl, @NotNull String expectedFormat) {
        streamUrl.getClass();
        expectedFormat.getClass();

        // vodMode must be set first, because createMediaSource chooses its branch from it.
        this.vodMode = isVodUrl(streamUrl);
        // The reset must come before resolveStreamUrl, which reads retryCount and isHls.
        resetRetryState();
        newSession();
        this.streamUrl = streamUrl;

        try {
            MediaSource mediaSource = createMediaSource(resolveStreamUrl(streamUrl));
            mediaSource.getClass();

            // Without attachView there is no player, so the source is built but nothing plays and
            // no error is reported.
            ExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.stop();
                currentPlayer.setMediaSource(mediaSource);
                currentPlayer.prepare();
                currentPlayer.setPlayWhenReady(true);
            }
        } catch (Exception e) {
            Function1<? super String, Unit> errorCallback = this.onError;
            if (errorCallback != null) {
                errorCallback.invoke("Erro ao reproduzir canal: " + e.getMessage());
            }
        }
    }

    // The names the player screens call.
    public final void loadStream(@NotNull String streamUrl, @Nullable String title) {
        playStream(streamUrl);
    }

    public final void pausePlayback() {
        pause();
    }

    public final void stopPlayback() {
        stop();
    }

    public final void resetPlayer() {
        release();
    }

    public final void attachPlayerView(@NotNull PlayerView view) {
        attachView(view);
    }

    // The live screen draws its own overlay in and out of fullscreen, so the view's stays hidden.
    public final void enterFullscreenMode() {
        hideController();
    }

    public final void exitFullscreenMode() {
        hideController();
    }

    public final void overrideTrack(@NotNull Tracks.Group group, int trackIndex) {
        selectAudioTrack(group, trackIndex);
    }

    public final void overrideTrackSelection(@NotNull Tracks.Group group, int trackIndex) {
        selectSubtitleTrack(group, trackIndex);
    }

    public final void disableTextTrack() {
        disableSubtitles();
    }

    /**
     * Both natives come from the library loaded by NativeLoader in the constructor.
     */
    private final native boolean nativeIsVodUrl(String streamUrl);

    private final native String nativeSelectStreamUrl(String streamUrl, int attempt, boolean preferHls);

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Holds a video track's format and support level from Tracks.Group.getTrackSupport. equals and
     * hashCode use both fields.
     */
    public static final class SelectedVideoTrackInfo {
        private final int supportLevel;
        @NotNull
        private final Format format;

        public SelectedVideoTrackInfo(int supportLevel, @NotNull Format format) {
            format.getClass();
            this.supportLevel = supportLevel;
            this.format = format;
        }

        public final int component1() {
            return this.supportLevel;
        }

        @NotNull
        public final Format component2() {
            return this.format;
        }

        @NotNull
        public final SelectedVideoTrackInfo copy(int supportLevel, @NotNull Format format) {
            format.getClass();
            return new SelectedVideoTrackInfo(supportLevel, format);
        }

        @NotNull
        public final Format getFormat() {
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
            return Intrinsics.areEqual(this.format, that.format);
        }

        public final int getSupport() {
            return this.supportLevel;
        }

        @Override
        public int hashCode() {
            // Combines the two fields as 31 times the support level plus the format's hash.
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
