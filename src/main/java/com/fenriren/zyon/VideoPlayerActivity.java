/*
 * Plays one video-on-demand stream, received as JSON in the launching intent, behind an on-screen
 * control overlay that responds to touch and remote keys. onCreate parses the stream, binds the
 * views, loads the saved username, sets up a PlayerManager with its callbacks, and then loads a
 * URL built from the saved server credentials. Three main-looper handlers run off shared activity
 * fields: one hides the overlay after 8000 ms without input, one ticks every second to move the
 * seek bar and save progress, and one runs a delayed black-frame test that can stop playback and
 * show an unsupported-format fragment. Per-user progress is written on pause, on exit and during
 * playback, and is looked up when the player becomes ready. Audio and subtitle tracks are chosen
 * through dialogs built from the player's current tracks.
 */
package com.fenriren.zyon;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fenriren.zyon.models.SavedAuth;
import com.fenriren.zyon.models.VodStream;
import com.fenriren.zyon.navigation.DeltaStreamMux;
import com.fenriren.zyon.navigation.OrbitTokenGate;
import com.fenriren.zyon.navigation.SignalTelemetryGuard;
import com.fenriren.zyon.player.PlayerManager;
import com.fenriren.zyon.utils.NativePlaybackUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;

import kotlin.Deprecated;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AccountStore;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.NoSupportFragment;
import unnamed.ProgressKeys;
import unnamed.ScreenHelper;
import unnamed.VodProgressManager;

/**
 * Activity that owns the player, the control overlay and the progress records for one stream. Its
 * lifecycle callbacks pause, resume, stop and reset the player, and most view and player fields
 * are read through null checks that throw an uninitialized-property exception naming the field.
 */
@StabilityInferred(parameters = 0)
@SourceDebugExtension("SMAP\nVideoPlayerActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VideoPlayerActivity.kt\ncom/fenriren/zyon/VideoPlayerActivity\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 IntegrationGuard.kt\ncom/fenriren/zyon/utils/IntegrationGuard\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 5 _Strings.kt\nkotlin/text/StringsKt___StringsKt\n+ 6 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,1166:1\n1869#2,2:1167\n1869#2:1176\n1870#2:1181\n11#3,6:1169\n1#4:1175\n1069#5,2:1177\n1069#5,2:1179\n37#6:1182\n36#6,3:1183\n37#6:1186\n36#6,3:1187\n*S KotlinDebug\n*F\n+ 1 VideoPlayerActivity.kt\ncom/fenriren/zyon/VideoPlayerActivity\n*L\n348#1:1167,2\n501#1:1176\n501#1:1181\n383#1:1169,6\n506#1:1177,2\n509#1:1179,2\n583#1:1182\n583#1:1183,3\n633#1:1186\n633#1:1187,3\n*E\n")
public final class VideoPlayerActivity extends BaseActivity {
    public static final int $stable = 8;
    public static final String EXTRA_VOD_STREAM = "vod_stream";
    private static final String LOG_TAG = "VideoPlayerActivity";
    /**
     * Tag under which showNoSupportFragment adds the unsupported-format fragment and under which
     * hideNoSupportFragment looks it up again, so both depend on this one value.
     */
    private static final String NO_SUPPORT_FRAGMENT_TAG = "no_support_vod_fragment";
    /**
     * Wait before each frame-check attempt. With the three retries allowed in checkPlaybackFrame,
     * the last attempt runs about 40 s after the first one was scheduled (10 s plus three more 10
     * s waits).
     */
    private static final long FRAME_CHECK_DELAY_MS = 10_000L;

    /**
     * The view fields are set in bindViews. Code that reads them earlier reaches
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    private PlayerView playerView;
    private ConstraintLayout controlsLayout;
    private ImageButton btnPlayPause;
    private ImageButton btnRewind;
    private ImageButton btnFastForward;
    private ImageButton btnAudioTrack;
    private ImageButton btnSubtitles;
    private ImageButton btnAspectRatio;
    private ImageButton btnBack;
    private SeekBar seekBar;
    private TextView txtCurrentTime;
    private TextView txtTotalTime;
    private TextView titleView;
    private FrameLayout noSupportContainer;

    /**
     * Created in initPlayer. onPause and onResume throw if it is still null, while onDestroy,
     * onStop and onUserInteraction check for null first.
     */
    private PlayerManager playerManager;
    /**
     * Parsed from the intent in onCreate. If it stays null, the activity finishes before any view
     * or player is set up.
     */
    @Nullable
    private VodStream vodStream;
    /**
     * Username from the saved auth. While it is null, saveProgress, saveProgressOnExit and
     * restoreResumePosition all return early, so progress is neither written nor restored.
     */
    @Nullable
    private String username;
    /**
     * Set once a start position or saved progress has been applied, so that later ready callbacks
     * do not seek again.
     */
    private boolean startPositionApplied;

    /**
     * Set in initDatabase and used there to read the saved auth that supplies the username.
     */
    private DatabaseHelper databaseHelper;

    /**
     * Fetched through getInstance in onCreate. It stores progress entries keyed by stream id,
     * username and the key from buildProgressKey.
     */
    private VodProgressManager vodProgressManager;

    /**
     * Starts true, so the first back key press hides the overlay instead of leaving the activity.
     */
    private boolean controlsVisible = true;
    /**
     * While true, the ticker keeps running but skips updateProgress. It is set on pause and while
     * the seek bar is being dragged, so the ticker does not move the thumb under the user's
     * finger.
     */
    private boolean playbackPaused;
    @NotNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NotNull
    private final Runnable hideControlsRunnable = () -> onHideControlsTimeout(this);

    /**
     * Idle time in milliseconds before the overlay hides. Each scheduleControlsHide call starts
     * the full 8000 ms again.
     */
    private final long controlsHideDelayMs = 8000L;

    @NotNull
    private final Handler updateHandler = new Handler(Looper.getMainLooper());
    @NotNull
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (!playbackPaused) {
                updateProgress();
            }
            // Re-posts even while paused, so resuming needs no new post. startUpdateTicker still
            // removes and re-posts to keep a single copy in the queue.
            updateHandler.postDelayed(this, 1000L);
        }
    };

    /**
     * Counts checkPlaybackFrame attempts that found the video not playing yet, or not yet 9000 ms
     * in. It stops at 3 and is reset only by resetPlaybackState.
     */
    private int retryCount;
    /**
     * Once true, scheduleFrameCheck and checkPlaybackFrame do nothing until resetPlaybackState
     * clears the flag. It is set when a verdict is reached or when the check cannot run.
     */
    private boolean skipFrameCheck;
    /**
     * Filled by the player's size callback. It starts at 0, so a check that runs before any size
     * arrives takes the narrow-video branch and switches checking off.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Reused capture buffer. captureFrame keeps it while the surface size stays the same, and it
     * is recycled when the size changes or frame resources are released.
     */
    @Nullable
    private Bitmap lastFrameBitmap;

    @NotNull
    private final Handler frameHandler = new Handler(Looper.getMainLooper());

    /**
     * The one pending frame check or recheck. While it is non-null, scheduleFrameCheck posts
     * nothing more, and releaseFrameResources uses it to cancel the pending run.
     */
    @Nullable
    private Runnable frameCheckRunnable;
    /**
     * Index into both resizeModes and aspectLabels. It starts at 0, but it reaches the view only
     * when cycleAspectRatio runs.
     */
    private int aspectRatioIndex;

    // Resize modes of the player view, in the order of aspectLabels.
    @NotNull
    private final Integer[] resizeModes = new Integer[] { 3, 0, 1, 2 };

    /**
     * Toast text for each resize mode at the same index. Both arrays must keep the same length,
     * because one index reads both.
     */
    @NotNull
    private final String[] aspectLabels = new String[] { "Esticar", "Original", "16:9", "4:3" };

    /**
     * Finishes without calling saveProgressOnExit itself. Progress is written when onPause and
     * onDestroy run during the finish.
     */
    private void onBackClick(VideoPlayerActivity videoPlayerActivity, View view) {
        videoPlayerActivity.finish();
    }

    private void onSubtitlesClick(VideoPlayerActivity videoPlayerActivity, View view) {
        videoPlayerActivity.showSubtitleDialog();
    }

    /**
     * Restarts the hide timer so the overlay stays up while the user steps through the modes.
     */
    private void onAspectRatioClick(VideoPlayerActivity videoPlayerActivity, View view) {
        videoPlayerActivity.cycleAspectRatio();
        videoPlayerActivity.scheduleControlsHide();
    }

    /**
     * Asks the player whether it is playing, flips that state, and sets the icon and
     * playbackPaused to match.
     */
    private void onPlayPauseClick(VideoPlayerActivity videoPlayerActivity, View view) {
        PlayerManager playerManager = videoPlayerActivity.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        boolean isPlaying = playerManager.isPlaying();
        PlayerManager playerManager2 = videoPlayerActivity.playerManager;
        if (isPlaying) {
            if (playerManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                throw null;
            }
            playerManager2.pausePlayback();
            ImageView playPauseIcon = videoPlayerActivity.btnPlayPause;
            if (playPauseIcon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
                throw null;
            }
            playPauseIcon.setImageResource(R.drawable.ic_play);
            // Marks playback as paused so the ticker stops refreshing the seek bar and the time
            // labels.
            videoPlayerActivity.playbackPaused = true;
        } else {
            if (playerManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                throw null;
            }
            playerManager2.resume();
            ImageView playPauseIcon = videoPlayerActivity.btnPlayPause;
            if (playPauseIcon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
                throw null;
            }
            playPauseIcon.setImageResource(R.drawable.ic_pause);
            videoPlayerActivity.playbackPaused = false;
            // Re-posting the ticker refreshes the seek bar at once instead of at the next queued
            // tick.
            videoPlayerActivity.startUpdateTicker();
        }
        // Pressing either way restarts the 8000 ms hide timer.
        videoPlayerActivity.scheduleControlsHide();
    }

    private void onRewindClick(VideoPlayerActivity videoPlayerActivity, View view) {
        videoPlayerActivity.seekBackward();
        videoPlayerActivity.scheduleControlsHide();
    }

    private void onFastForwardClick(VideoPlayerActivity videoPlayerActivity, View view) {
        videoPlayerActivity.seekForward();
        videoPlayerActivity.scheduleControlsHide();
    }

    private void onAudioTrackClick(VideoPlayerActivity videoPlayerActivity, View view) {
        videoPlayerActivity.showAudioTrackDialog();
    }

    /**
     * When D-pad focus lands on a control, a hidden overlay is shown and the hide timer restarts.
     * Losing focus does nothing, so moving between controls keeps the overlay up.
     */
    private void onControlFocusChanged(VideoPlayerActivity videoPlayerActivity, View view, boolean z) {
        if (z) {
            if (!videoPlayerActivity.controlsVisible) {
                videoPlayerActivity.showControls();
            }
            videoPlayerActivity.scheduleControlsHide();
        }
    }

    private static void onHideControlsTimeout(VideoPlayerActivity videoPlayerActivity) {
        videoPlayerActivity.hideControls();
    }

    /**
     * First step of the black-frame test. A null capture or a frame with visible content ends
     * checking for this stream; a black frame gets one more look 700 ms later through
     * recheckFrame.
     */
    static Unit onFirstFrameCaptured(VideoPlayerActivity videoPlayerActivity, Bitmap bitmap) {
        if (bitmap != null) {
            if (videoPlayerActivity.isBlackFrame(bitmap)) {
                // Clears frameCheckRunnable before capturing, so the finished task does not block
                // a later scheduleFrameCheck.
                Runnable recheck = () -> {
                    videoPlayerActivity.frameCheckRunnable = null;
                    recheckFrame(videoPlayerActivity);
                };
                // Storing the recheck lets releaseFrameResources cancel it if the activity stops
                // within the 700 ms.
                videoPlayerActivity.frameCheckRunnable = recheck;
                videoPlayerActivity.frameHandler.postDelayed(recheck, 700L);
                return Unit.INSTANCE;
            }
            videoPlayerActivity.skipFrameCheck = true;
            return Unit.INSTANCE;
        }
        videoPlayerActivity.skipFrameCheck = true;
        return Unit.INSTANCE;
    }

    /**
     * Receives buffering state changes and does nothing with them.
     */
    static Unit onBufferingChanged(boolean z) {
        return Unit.INSTANCE;
    }

    /**
     * Sends the second capture to onSecondFrameCaptured instead of the first-step handler.
     */
    private static void recheckFrame(VideoPlayerActivity videoPlayerActivity) {
        videoPlayerActivity.captureFrame(frame -> onSecondFrameCaptured(videoPlayerActivity, frame));
    }

    /**
     * Final step: whatever the result, checking ends for this stream. Two black captures 700 ms
     * apart stop playback and bring up the unsupported-format screen.
     */
    static Unit onSecondFrameCaptured(VideoPlayerActivity videoPlayerActivity, Bitmap bitmap) {
        if (bitmap == null) {
            videoPlayerActivity.skipFrameCheck = true;
            return Unit.INSTANCE;
        }

        boolean isBlack = videoPlayerActivity.isBlackFrame(bitmap);
        // Set before acting, so no later onResume or size change schedules another check for this
        // stream.
        videoPlayerActivity.skipFrameCheck = true;
        if (isBlack) {
            PlayerManager playerManager = videoPlayerActivity.playerManager;
            if (playerManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                throw null;
            }
            playerManager.stopPlayback();
            videoPlayerActivity.showNoSupportFragment();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // SignalTelemetryGuard.verify runs against this activity before the layout is inflated.
        SignalTelemetryGuard classGuard = SignalTelemetryGuard.INSTANCE;
        VideoPlayerActivity classGuardTarget = this;
        classGuard.verify(classGuardTarget);
        setContentView(R.layout.activity_video_player);
        // Fetched before the stream is parsed and before any early finish.
        vodProgressManager = VodProgressManager.Companion.getInstance(this);

        keepScreenOn();
        // The stream arrives as Gson JSON in the vod_stream_json extra. A missing extra leaves
        // vodStream null.
        String stringExtra = getIntent().getStringExtra("vod_stream_json");
        if (stringExtra != null) {
            vodStream = new Gson().fromJson(stringExtra, VodStream.class);
        }

        // Without a stream the activity finishes here. Finishing inside onCreate goes straight to
        // onDestroy, which handles the player that initPlayer never created.
        if (vodStream == null) {
            finish();
            return;
        }

        // bindViews must run before initPlayer attaches playerView. The username is loaded before
        // startPlayback so that progress can be restored when the player becomes ready.
        bindViews();
        initDatabase();
        initPlayer();
        bindListeners();
        startPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers and frame resources are cleared first, so no queued callback runs against a reset
        // player.
        stopUpdateTicker();
        cancelControlsHide();
        releaseFrameResources();

        // Saved before resetPlayer, while position and duration still come from the loaded stream.
        saveProgressOnExit();

        PlayerManager playerManager = this.playerManager;
        // This null check covers the early finish in onCreate, where initPlayer never ran.
        if (playerManager != null) {
            playerManager.resetPlayer();
        }
    }

    /**
     * Pauses and writes progress each time the activity leaves the foreground. Unlike onDestroy,
     * it throws if the player was never created.
     */
    @Override
    public void onPause() {
        super.onPause();
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        playerManager.pausePlayback();
        this.playbackPaused = true;
        saveProgressOnExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        playerManager.resume();
        this.playbackPaused = false;
        PlayerManager playerManager2 = this.playerManager;
        if (playerManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        // The ticker restarts only if the player reports that it is playing after resume.
        if (playerManager2.isPlaying()) {
            startUpdateTicker();
        }
        // Posts again a frame check that onStop may have cancelled. It does nothing if a check is
        // already pending or checking has finished.
        scheduleFrameCheck();
    }

    /**
     * Cancels pending frame work and stops playback. onPause has already written progress by this
     * point.
     */
    @Override
    public void onStop() {
        super.onStop();
        releaseFrameResources();
        PlayerManager playerManager = this.playerManager;
        if (playerManager != null) {
            playerManager.stopPlayback();
        }
    }

    /**
     * Saves progress after the framework's back handling, then calls finish.
     */
    @Deprecated(message = "Deprecated in the framework; kept for compatibility with existing navigation flow")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveProgressOnExit();
        finish();
    }

    /**
     * A touch or key while playing with the overlay up pushes the hide timer back a full 8000 ms.
     * While paused, or with the overlay hidden, the timer is left alone.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        PlayerManager playerManager = this.playerManager;
        if (playerManager != null) {
            if (playerManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                throw null;
            }
            if (playerManager.isPlaying() && this.controlsVisible) {
                scheduleControlsHide();
            }
        }
    }

    /**
     * Handles keys by raw key code. Returning true consumes the key; falling through to super
     * leaves it to default handling, such as moving focus between controls.
     */
    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        switch (keyCode) {
            // Codes 4 and 111 work in two steps. A visible overlay is hidden first, and a press
            // with the overlay already gone saves progress and leaves.
            case 4:
            case 111:
                if (this.controlsVisible) {
                    hideControls();
                } else {
                    saveProgressOnExit();
                    finish();
                }
                return true;
            // Codes 19, 20 and 22 first show a hidden overlay and consume the press. With the
            // overlay up, they go to default handling.
            case 19:
            case 20:
            case 22:
                if (!this.controlsVisible) {
                    showControls();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            // Code 21 seeks back when the overlay is hidden, or when it is shown but focus is on
            // the player view or on no view. With a control focused, it goes to default handling.
            case 21:
                if (!this.controlsVisible) {
                    showControls();
                    seekBackward();
                } else {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus == null || currentFocus.getId() == R.id.player_view) {
                        seekBackward();
                        scheduleControlsHide();
                    } else {
                        return super.onKeyDown(keyCode, event);
                    }
                }
                return true;
            // Code 23 shows a hidden overlay and consumes the press. With the overlay up, it goes
            // to default handling.
            case 23:
                if (!this.controlsVisible) {
                    showControls();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            // Code 85 toggles playback. The hide timer is restarted only if the overlay is already
            // up, so this key does not show the overlay.
            case 85:
                togglePlayPause();
                if (this.controlsVisible) {
                    scheduleControlsHide();
                }
                return true;
            // Codes 89 and 90 seek without showing the overlay, and only restart the hide timer
            // when the overlay is already visible.
            case 89:
                seekBackward();
                if (this.controlsVisible) {
                    scheduleControlsHide();
                }
                return true;
            case 90:
                seekForward();
                if (this.controlsVisible) {
                    scheduleControlsHide();
                }
                return true;
            // Code 126 only resumes. A press while already playing is consumed without effect.
            case 126: {
                PlayerManager playerManager = this.playerManager;
                if (playerManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                    throw null;
                }
                if (!playerManager.isPlaying()) {
                    PlayerManager playerManager2 = this.playerManager;
                    if (playerManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                        throw null;
                    }
                    playerManager2.resume();
                    ImageView playPauseIcon = this.btnPlayPause;
                    if (playPauseIcon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
                        throw null;
                    }
                    playPauseIcon.setImageResource(R.drawable.ic_pause);
                    this.playbackPaused = false;
                    startUpdateTicker();
                    if (this.controlsVisible) {
                        scheduleControlsHide();
                    }
                }
                return true;
            }
            // Code 127 only pauses. It leaves the hide timer and the ticker as they are.
            case 127: {
                PlayerManager playerManager = this.playerManager;
                if (playerManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                    throw null;
                }
                if (playerManager.isPlaying()) {
                    PlayerManager playerManager2 = this.playerManager;
                    if (playerManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                        throw null;
                    }
                    playerManager2.pausePlayback();
                    ImageView playPauseIcon = this.btnPlayPause;
                    if (playPauseIcon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
                        throw null;
                    }
                    playPauseIcon.setImageResource(R.drawable.ic_play);
                    this.playbackPaused = true;
                }
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Gets the helper, then the username. If there is no saved auth or the read fails, the
     * username stays null and progress tracking is off for this activity.
     */
    private void initDatabase() {
        DatabaseHelper.Companion companion = DatabaseHelper.Companion;
        Context context = this;
        DatabaseHelper databaseHelper = companion.getInstance(context);
        this.databaseHelper = databaseHelper;
        this.username = loadUsername();
    }

    /**
     * Any exception while reading the saved auth is swallowed and turns into null.
     */
    private String loadUsername() {
        try {
            DatabaseHelper databaseHelper = this.databaseHelper;
            if (databaseHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databaseHelper");
                throw null;
            }
            SavedAuth auth = databaseHelper.getSavedAuth();
            return auth != null ? auth.getUsername() : null;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Casts each view looked up by id. A view of another type under one of these ids fails here
     * with ClassCastException.
     */
    private void bindViews() {
        int viewId;

        viewId = R.id.player_view;
        View view = findViewById(viewId);
        this.playerView = (PlayerView) view;
        viewId = R.id.controls_layout;
        view = findViewById(viewId);
        this.controlsLayout = (ConstraintLayout) view;
        viewId = R.id.no_support_container;
        view = findViewById(viewId);
        this.noSupportContainer = (FrameLayout) view;
        viewId = R.id.btn_play_pause;
        view = findViewById(viewId);
        this.btnPlayPause = (ImageButton) view;
        viewId = R.id.btn_rewind;
        view = findViewById(viewId);
        this.btnRewind = (ImageButton) view;
        viewId = R.id.btn_fast_forward;
        view = findViewById(viewId);
        this.btnFastForward = (ImageButton) view;
        viewId = R.id.btn_audio_track;
        view = findViewById(viewId);
        this.btnAudioTrack = (ImageButton) view;
        viewId = R.id.btn_subtitles;
        view = findViewById(viewId);
        this.btnSubtitles = (ImageButton) view;
        viewId = R.id.btn_aspect_ratio;
        view = findViewById(viewId);
        this.btnAspectRatio = (ImageButton) view;
        viewId = R.id.btn_back;
        view = findViewById(viewId);
        this.btnBack = (ImageButton) view;
        viewId = R.id.seek_bar;
        view = findViewById(viewId);
        this.seekBar = (SeekBar) view;
        viewId = R.id.txt_current_time;
        view = findViewById(viewId);
        this.txtCurrentTime = (TextView) view;
        viewId = R.id.txt_total_time;
        view = findViewById(viewId);
        this.txtTotalTime = (TextView) view;
        viewId = R.id.txt_title;
        view = findViewById(viewId);
        this.titleView = (TextView) view;

        // Falls back to "Filme" when the stream or its title is null.
        TextView title = titleView;
        VodStream stream = vodStream;
        String value = stream != null ? stream.getTitle() : null;
        if (value == null) {
            value = "Filme";
        }
        title.setText(value);
    }

    /**
     * Checks each required view in turn; a missing one throws an exception that names it. The
     * second nested block reads the same fields again to attach the focus listeners.
     */
    private void bindListeners() {
        ImageButton playPauseView = btnPlayPause;
        if (playPauseView != null) {
            playPauseView.setOnClickListener(view -> onPlayPauseClick(this, view));
            ImageButton rewindView = btnRewind;
            if (rewindView != null) {
                rewindView.setOnClickListener(view -> onRewindClick(this, view));
                ImageButton forwardView = btnFastForward;
                if (forwardView != null) {
                    forwardView.setOnClickListener(view -> onFastForwardClick(this, view));
                    ImageButton audioView = btnAudioTrack;
                    if (audioView != null) {
                        audioView.setOnClickListener(view -> onAudioTrackClick(this, view));
                        ImageButton subtitlesView = btnSubtitles;
                        if (subtitlesView != null) {
                            subtitlesView.setOnClickListener(view -> onSubtitlesClick(this, view));
                            ImageButton aspectView = btnAspectRatio;
                            if (aspectView != null) {
                                aspectView.setOnClickListener(view -> onAspectRatioClick(this, view));
                                ImageButton backView = btnBack;
                                if (backView != null) {
                                    backView.setOnClickListener(view -> onBackClick(this, view));
                                    SeekBar seekBarView = seekBar;
                                    if (seekBarView != null) {
                                        seekBarView.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar) {
                                                // Starting a drag sets playbackPaused so the ticker
                                                // stops writing into the bar, and cancels the hide
                                                // timer. The player's own state is not changed.
                                                playbackPaused = true;
                                                cancelControlsHide();
                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar) {
                                                // Ending a drag clears the flag whether or not
                                                // playback was paused before the drag, and restarts
                                                // the hide timer.
                                                playbackPaused = false;
                                                scheduleControlsHide();
                                            }

                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                // setProgress calls from updateProgress also fire
                                                // this callback. The fromUser check keeps those
                                                // calls from seeking.
                                                if (fromUser) {
                                                    PlayerManager manager = VideoPlayerActivity.this.playerManager;
                                                    if (manager == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                                                        throw null;
                                                    }
                                                    long duration = manager.getDuration();
                                                    // With a duration of zero or less, a drag moves the
                                                    // bar but does not seek.
                                                    if (duration > 0L) {
                                                        // The bar is treated as a percentage. With a
                                                        // duration of 7,200,000 ms, progress 25 seeks to
                                                        // 7,200,000 × 25 / 100 = 1,800,000 ms. Multiplying
                                                        // before dividing keeps the precision in long
                                                        // arithmetic.
                                                        long newPosition = (duration * progress) / 100L;
                                                        PlayerManager manager2 = VideoPlayerActivity.this.playerManager;
                                                        if (manager2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                                                            throw null;
                                                        }
                                                        manager2.seekTo(newPosition);
                                                        updateCurrentTime();
                                                    }
                                                }
                                            }
                                        });

                                        View playerViewRef = playerView;
                                        if (playerViewRef != null) {
                                            // Tapping the video toggles the overlay.
                                            playerViewRef.setOnClickListener(view -> onPlayerViewClick(this, view));
                                            ImageButton playPauseButton = btnPlayPause;
                                            if (playPauseButton != null) {
                                                ImageButton rewindButton = btnRewind;
                                                if (rewindButton != null) {
                                                    ImageButton forwardButton = btnFastForward;
                                                    if (forwardButton != null) {
                                                        ImageButton audioButton = btnAudioTrack;
                                                        if (audioButton != null) {
                                                            ImageButton subtitlesButton = btnSubtitles;
                                                            if (subtitlesButton != null) {
                                                                ImageButton aspectButton = btnAspectRatio;
                                                                if (aspectButton != null) {
                                                                    ImageButton backButton = btnBack;
                                                                    if (backButton != null) {
                                                                        // The seven buttons and the seek bar share one focus
                                                                        // handler.
                                                                        Iterator it = CollectionsKt.listOf(new ImageButton[] { playPauseButton, rewindButton, forwardButton, audioButton, subtitlesButton, aspectButton, backButton }).iterator();
                                                                        while (it.hasNext()) {
                                                                            ((ImageButton) it.next()).setOnFocusChangeListener((view, hasFocus) -> onControlFocusChanged(this, view, hasFocus));
                                                                        }

                                                                        View seekBarFocus = seekBar;
                                                                        if (seekBarFocus != null) {
                                                                            seekBarFocus.setOnFocusChangeListener((view, hasFocus) -> onControlFocusChanged(this, view, hasFocus));
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("btnBack");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("btnAspectRatio");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("btnSubtitles");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("btnAudioTrack");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("btnFastForward");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("btnRewind");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnBack");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btnAspectRatio");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnSubtitles");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("btnAudioTrack");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnFastForward");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("btnRewind");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
            throw null;
        }
    }

    /**
     * Shared Cancel handler for both track dialogs.
     */
    private void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Shows the overlay if it is hidden and hides it if it is shown, going by controlsVisible
     * rather than the view's actual visibility.
     */
    private void onPlayerViewClick(VideoPlayerActivity videoPlayerActivity, View view) {
        if (videoPlayerActivity.controlsVisible) {
            videoPlayerActivity.hideControls();
        } else {
            videoPlayerActivity.showControls();
        }
    }

    /**
     * Creates the PlayerManager, attaches the bound player view and registers four callbacks. It
     * has to run after bindViews has set playerView.
     */
    private void initPlayer() {
        PlayerManager playerManager = new PlayerManager(this);
        this.playerManager = playerManager;
        PlayerView playerView = this.playerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        playerManager.attachPlayerView(playerView);
        PlayerManager playerManager2 = this.playerManager;
        if (playerManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        // The ready and error callbacks drive the overlay and the no-support screen. The buffering
        // callback is ignored.
        playerManager2.setOnReady(() -> onPlayerReady(this));
        PlayerManager playerManager3 = this.playerManager;
        if (playerManager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        playerManager3.setOnError(message -> onPlayerError(this, (String) message));
        PlayerManager playerManager4 = this.playerManager;
        if (playerManager4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        playerManager4.setOnBufferingChanged(buffering -> onBufferingChanged((Boolean) buffering));
        PlayerManager playerManager5 = this.playerManager;
        if (playerManager5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        // A new video size feeds the 3000 px test and schedules a frame check.
        playerManager5.setOnVideoSizeChanged((w, h) -> onVideoSizeChanged(this, w, h));
    }

    /**
     * Starts the ticker, shows the total time and the pause icon, moves focus, applies the start
     * or saved position once, and starts the hide timer.
     */
    private static Unit onPlayerReady(VideoPlayerActivity videoPlayerActivity) {
        videoPlayerActivity.startUpdateTicker();
        videoPlayerActivity.updateTotalTime();
        ImageView playPauseIcon = videoPlayerActivity.btnPlayPause;
        if (playPauseIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
            throw null;
        }
        playPauseIcon.setImageResource(R.drawable.ic_pause);
        View seekBarFocus = videoPlayerActivity.seekBar;
        if (seekBarFocus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
        }
        // Focus goes to play/pause unless the seek bar has it, so a ready event while the user is
        // on the bar does not pull focus away.
        if (!seekBarFocus.hasFocus()) {
            View playPauseView = videoPlayerActivity.btnPlayPause;
            if (playPauseView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
                throw null;
            }
            // Posting defers the focus request until the button's message queue runs it, after
            // this callback returns.
            playPauseView.post(() -> requestPlayPauseFocus(videoPlayerActivity));
        }
        // Applied at most once per activity, and only once the username and stream are known;
        // startPositionApplied guards it.
        videoPlayerActivity.restoreResumePosition();
        videoPlayerActivity.scheduleControlsHide();
        return Unit.INSTANCE;
    }

    private static void requestPlayPauseFocus(VideoPlayerActivity videoPlayerActivity) {
        View playPauseView = videoPlayerActivity.btnPlayPause;
        if (playPauseView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
            throw null;
        }
        playPauseView.requestFocus();
    }

    /**
     * Messages containing "nao suport", in any case, show the unsupported-format screen. Any other
     * message is shown in a toast after a fixed prefix.
     */
    private static Unit onPlayerError(VideoPlayerActivity videoPlayerActivity, String message) {
        if (StringsKt.contains(message, "nao suport", true)) {
            videoPlayerActivity.showNoSupportFragment();
        } else {
            Toast.makeText(videoPlayerActivity, "Erro na reprodução: ".concat(message), 0).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the size for the width test. scheduleFrameCheck ignores the call if a check is
     * already pending or finished.
     */
    private static Unit onVideoSizeChanged(VideoPlayerActivity videoPlayerActivity, int w, int h) {
        videoPlayerActivity.videoWidth = w;
        videoPlayerActivity.videoHeight = h;
        videoPlayerActivity.scheduleFrameCheck();
        return Unit.INSTANCE;
    }

    /**
     * Lists the text tracks of groups with media type 3 that isSupported(false) accepts, after a
     * fixed first entry that turns subtitles off. The dialog opens even when that entry is the
     * only one.
     */
    private void showSubtitleDialog() {
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        ExoPlayer internalPlayer = playerManager.getPlayer();
        if (internalPlayer == null) {
            showToast("Player não inicializado");
            return;
        }

        Tracks trackSelector = internalPlayer.getCurrentTracks();
        trackSelector.getClass();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Tracks.Group> textTracks = new ArrayList<>();
        labels.add("Desabilitar Legendas");
        int selectedTrackIndex = -1;

        // One label and one group entry are added per track, so labels past the first and
        // textTracks stay index-aligned. All tracks of one group add the same group, one after
        // another. The selected track is the checked item, and -1 leaves nothing checked.
        Iterator<Tracks.Group> trackIterator = trackSelector.getGroups().iterator();
        trackIterator.getClass();
        while (trackIterator.hasNext()) {
            Tracks.Group trackGroupInfo = trackIterator.next();
            if (trackGroupInfo.getMediaTrackGroup().type == 3 &&
                    trackGroupInfo.isSupported(false)) {
                for (int i = 0; i < trackGroupInfo.length; i++) {
                    Format format = trackGroupInfo.getTrackFormat(i);
                    format.getClass();
                    // Unnamed tracks are numbered by the current list size. Because the off entry
                    // is counted, the first track is "Legenda 1".
                    String languageName = "Legenda " + labels.size();
                    // A null language or "und" counts as unknown and keeps the numbered label.
                    if (format.language != null && !format.language.equals("und")) {
                        languageName = "Legenda: " + format.language;
                    }
                    labels.add(languageName);
                    textTracks.add(trackGroupInfo);
                    // If more than one track reports as selected, the last one becomes the checked
                    // item.
                    if (trackGroupInfo.isTrackSelected(i)) {
                        selectedTrackIndex = labels.size() - 1;
                    }
                }
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Selecionar Legendas");
        // The listener gets the clicked position together with the textTracks list built above.
        builder.setSingleChoiceItems(labels.toArray(new String[0]), selectedTrackIndex, (dialog, which) -> onSubtitleSelected(this, textTracks, dialog, which));
        builder.setNegativeButton("Cancelar", (dialog, which) -> dismissDialog(dialog, which));
        builder.show();
    }

    /**
     * Position 0 is the off entry. Any other position is shifted down by one into the group list.
     */
    private static void onSubtitleSelected(VideoPlayerActivity videoPlayerActivity, List list, DialogInterface dialogInterface, int i) {
        if (i == 0) {
            PlayerManager playerManager = videoPlayerActivity.playerManager;
            if (playerManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                throw null;
            }
            playerManager.disableTextTrack();
            videoPlayerActivity.showToast("Legendas desabilitadas");
        } else {
            // With group A holding two tracks and group B one, the list is [A, A, B]. Position 3
            // reads list[2] = B, whose first index is 2, giving track 2 − 2 = 0; position 2 reads
            // A, giving track 1 − 0 = 1.
            PlayerManager playerManager2 = videoPlayerActivity.playerManager;
            if (playerManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                throw null;
            }
            // The track's index in its group counts the entries of that group before it.
            playerManager2.overrideTrackSelection((Tracks.Group) list.get(i - 1), i - 1 - list.indexOf(list.get(i - 1)));
            videoPlayerActivity.showToast("Faixa de legenda alterada");
        }
        dialogInterface.dismiss();
    }

    /**
     * Same scan as the subtitle dialog, for groups with media type 1 and without an off entry, so
     * a dialog position equals a list position. When no track qualifies, a toast is shown instead
     * of the dialog.
     */
    private void showAudioTrackDialog() {
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        ExoPlayer internalPlayer = playerManager.getPlayer();
        if (internalPlayer == null) {
            showToast("Player não inicializado");
            return;
        }

        Tracks trackSelector = internalPlayer.getCurrentTracks();
        trackSelector.getClass();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Tracks.Group> audioTracks = new ArrayList<>();
        int selectedTrackIndex = -1;

        Iterator<Tracks.Group> trackIterator = trackSelector.getGroups().iterator();
        trackIterator.getClass();
        while (trackIterator.hasNext()) {
            Tracks.Group trackGroupInfo = trackIterator.next();
            if (trackGroupInfo.getMediaTrackGroup().type == 1 &&
                    trackGroupInfo.isSupported(false)) {
                for (int i = 0; i < trackGroupInfo.length; i++) {
                    Format format = trackGroupInfo.getTrackFormat(i);
                    format.getClass();
                    // Unnamed tracks are numbered from 1 (size + 1). Every label carries the
                    // sample rate that the format reports.
                    String languageName = "Áudio " + (labels.size() + 1) + " (" + format.sampleRate + "Hz)";
                    if (format.language != null && !format.language.equals("und")) {
                        languageName = "Áudio: " + format.language + " (" + format.sampleRate + "Hz)";
                    }
                    labels.add(languageName);
                    audioTracks.add(trackGroupInfo);
                    if (trackGroupInfo.isTrackSelected(i)) {
                        selectedTrackIndex = labels.size() - 1;
                    }
                }
            }
        }

        // An empty list means no qualifying audio track, so no dialog opens.
        if (labels.isEmpty()) {
            showToast("Nenhuma faixa de áudio disponível");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Selecionar Faixa de Áudio");
        builder.setSingleChoiceItems(labels.toArray(new String[0]), selectedTrackIndex, (dialog, which) -> onAudioTrackSelected(this, audioTracks, dialog, which));
        builder.setNegativeButton("Cancelar", (dialog, which) -> dismissDialog(dialog, which));
        builder.show();
    }

    /**
     * With list [A, A, B], position 1 maps to A with track 1 − 0 = 1, and position 2 maps to B
     * with track 2 − 2 = 0. This path calls overrideTrack, while subtitles call
     * overrideTrackSelection.
     */
    private static void onAudioTrackSelected(VideoPlayerActivity videoPlayerActivity, List list, DialogInterface dialogInterface, int i) {
        PlayerManager playerManager = videoPlayerActivity.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        playerManager.overrideTrack((Tracks.Group) list.get(i), i - list.indexOf(list.get(i)));
        videoPlayerActivity.showToast("Faixa de áudio alterada");
        dialogInterface.dismiss();
    }

    /**
     * Sets the container's visibility to 0, puts a new NoSupportFragment in it under the shared
     * tag, and sets the controls layout's visibility to 8. commit() applies the transaction
     * asynchronously.
     */
    private void showNoSupportFragment() {
        FrameLayout frameLayout = this.noSupportContainer;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noSupportContainer");
            throw null;
        }
        frameLayout.setVisibility(0);
        // replace swaps out any fragment already in the container, so calling this again still
        // leaves one fragment there.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.no_support_container, NoSupportFragment.Companion.newInstance(), NO_SUPPORT_FRAGMENT_TAG);
        transaction.commit();
        ConstraintLayout constraintLayout = this.controlsLayout;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controlsLayout");
            throw null;
        }
        constraintLayout.setVisibility(8);
    }

    /**
     * Reverses showNoSupportFragment: it removes the tagged fragment if one is attached, then sets
     * the container's visibility to 8 and the controls' to 0. When no fragment is attached, it
     * still resets both visibilities.
     */
    public final void hideNoSupportFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(NO_SUPPORT_FRAGMENT_TAG);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
        FrameLayout frameLayout = this.noSupportContainer;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noSupportContainer");
            throw null;
        }
        frameLayout.setVisibility(8);
        ConstraintLayout constraintLayout = this.controlsLayout;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controlsLayout");
            throw null;
        }
        constraintLayout.setVisibility(0);
    }

    /**
     * Sets up a fresh load of vodStream. Nothing happens when the stream is null.
     */
    private void startPlayback() {
        VodStream stream = vodStream;
        if (stream != null) {
            try {
                // Clearing the no-support screen and the frame state first gives the new stream a
                // fresh black-frame check.
                hideNoSupportFragment();
                resetPlaybackState();
                // buildStreamUrl catches its own failures and returns "", so credential problems
                // reach loadStream as an empty URL instead of the outer catch.
                String streamUrl = buildStreamUrl(stream);
                Result.Companion failInstance = Result.Companion;
                // A throw from loadStream shows a toast, and the remaining setup steps still run.
                // Only exceptions outside this block finish the activity.
                try {
                    PlayerManager playerManager = this.playerManager;
                    if (playerManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                        throw null;
                    }
                    // A null title is passed to loadStream as "Unknown".
                    String streamTitle = stream.getTitle();
                    playerManager.loadStream(streamUrl, streamTitle != null ? streamTitle : "Unknown");
                } catch (Throwable ignored) {
                    showToast("Erro ao iniciar o vídeo.");
                }

                // The first frame check fires 10 s from here unless one is already pending.
                scheduleFrameCheck();

                // A positive start_position is sought after 1000 ms on playerView's queue.
                // restoreResumePosition reads the same extra on the ready callback, with -1 rather
                // than 0 as the default, so a positive value can be applied by both paths.
                long startPosition = getIntent().getLongExtra("start_position", 0L);
                if (startPosition > 0L) {
                    View player = playerView;
                    if (player != null) {
                        player.postDelayed(() -> seekToStartPosition(this, startPosition), 1000L);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playerView");
                        throw null;
                    }
                }

                // The last-watched record is written even if loadStream failed.
                saveLastWatched(stream);
            } catch (Exception e) {
                showToast("Erro ao carregar o vídeo");
                finish();
            }
        }
    }

    /**
     * Runs from the 1000 ms delayed post. It throws if the player is null by then.
     */
    private static void seekToStartPosition(VideoPlayerActivity videoPlayerActivity, long startPosition) {
        PlayerManager playerManager = videoPlayerActivity.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        playerManager.seekTo(startPosition);
    }

    /**
     * Builds the URL from the saved server, username and password. Missing auth, an empty field,
     * or a failure in OrbitTokenGate.enforce or the URL builder all end in the catch at the
     * bottom, which returns "".
     */
    private String buildStreamUrl(VodStream stream) {
        try {
            DatabaseHelper.Companion companion = DatabaseHelper.Companion;
            Context context = this;
            SavedAuth savedAuth = companion.getInstance(context).getSavedAuth();
            if (savedAuth == null) {
                throw new IllegalStateException("Credenciais de acesso não encontradas. Faça login novamente.");
            }

            String rawServerUrl = savedAuth.getServerUrl();
            String rawUsername = savedAuth.getUsername();
            String rawPassword = savedAuth.getPassword();
            if (rawServerUrl.length() != 0 && rawUsername.length() != 0 && rawPassword.length() != 0) {
                // enforce runs for the VOD_PLAY operation before the URL is built. An exception
                // from it is caught below.
                OrbitTokenGate.INSTANCE.enforce(this, OrbitTokenGate.Operation.VOD_PLAY);
                DeltaStreamMux streamMux = DeltaStreamMux.INSTANCE;
                String streamId = String.valueOf(stream.getStreamId());
                String extension = stream.getContainerExtension();
                // A stream without a container extension is requested as mp4.
                if (extension == null) {
                    extension = "mp4";
                }
                return streamMux.buildVodStreamUrl(this, rawServerUrl, rawUsername, rawPassword, streamId, extension);
            }

            rawPassword.length();
            throw new IllegalStateException("Credenciais de acesso não encontradas. Faça login novamente.");
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * Writes the stream id, title and current wall-clock time in ms to a preferences file per
     * account. Any exception is dropped.
     */
    private void saveLastWatched(VodStream stream) {
        try {
            Context context = this;
            String accountKey = AccountStore.INSTANCE.getActiveAccountKey(context);
            if (accountKey == null) {
                accountKey = "default";
            }

            // The file name is "last_watched_" plus the active account key, or
            // "last_watched_default" when there is no key. apply queues the disk write without
            // waiting for it.
            SharedPreferences preferences = getSharedPreferences("last_watched_" + accountKey, 0);
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("last_watched_movie_id", String.valueOf(stream.getStreamId()));
            editor.putString("last_watched_movie_title", stream.getTitle());
            editor.putLong("last_watched_timestamp", System.currentTimeMillis());
            editor.apply();

            stream.getTitle();
        } catch (Exception e2) {
        }
    }

    /**
     * Sets the overlay's visibility to 0, marks it as shown, gives focus to play/pause unless the
     * seek bar already has it, and starts the hide timer.
     */
    private void showControls() {
        View constraintLayout = controlsLayout;
        if (constraintLayout != null) {
            constraintLayout.setVisibility(0);
            this.controlsVisible = true;

            // Keeping focus on the seek bar lets a D-pad user keep scrubbing when the overlay
            // reappears.
            View seekBarFocus = seekBar;
            if (seekBarFocus != null) {
                if (!seekBarFocus.hasFocus()) {
                    View playPauseView = btnPlayPause;
                    if (playPauseView != null) {
                        playPauseView.requestFocus();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
                        throw null;
                    }
                }
                scheduleControlsHide();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("controlsLayout");
            throw null;
        }
    }

    /**
     * Sets visibility to 8, marks the overlay hidden and drops the pending hide, since there is
     * nothing left to hide.
     */
    private void hideControls() {
        View constraintLayout = controlsLayout;
        if (constraintLayout != null) {
            constraintLayout.setVisibility(8);
            this.controlsVisible = false;
            cancelControlsHide();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("controlsLayout");
            throw null;
        }
    }

    /**
     * Removing first keeps a single pending hide, so the overlay disappears 8000 ms after the last
     * call rather than the first.
     */
    private void scheduleControlsHide() {
        cancelControlsHide();
        mainHandler.postDelayed(hideControlsRunnable, controlsHideDelayMs);
    }

    private void cancelControlsHide() {
        mainHandler.removeCallbacks(hideControlsRunnable);
    }

    /**
     * Passes the activity window to ScreenHelper.configureWindow, then adds the keep-screen-on
     * flag to the same window.
     */
    private void keepScreenOn() {
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        Window currentWindow = getWindow();
        currentWindow.getClass();
        screenHelper.configureWindow(currentWindow);
        // Keeps the display awake during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Key-driven counterpart of onPlayPauseClick. It leaves the hide timer to onKeyDown.
     */
    private void togglePlayPause() {
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        if (playerManager.isPlaying()) {
            PlayerManager playerManager2 = this.playerManager;
            if (playerManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                throw null;
            }
            playerManager2.pausePlayback();
            this.btnPlayPause.setImageResource(R.drawable.ic_play);
            this.playbackPaused = true;
        } else {
            PlayerManager playerManager3 = this.playerManager;
            if (playerManager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                throw null;
            }
            playerManager3.resume();
            this.btnPlayPause.setImageResource(R.drawable.ic_pause);
            this.playbackPaused = false;
            startUpdateTicker();
        }
    }

    /**
     * Sets the icon from the player's live state: the pause icon while playing, the play icon
     * otherwise.
     */
    private void updatePlayPauseIcon() {
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        boolean isPlaying = playerManager.isPlaying();
        ImageButton imageButton = this.btnPlayPause;
        if (imageButton != null) {
            imageButton.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
            throw null;
        }
    }

    /**
     * Passes 10 to PlayerManager.seekForward; the toast reports ten seconds. seekBackward below
     * mirrors it with seekBack.
     */
    private void seekForward() {
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        playerManager.seekForward(10L);
        showToast("Avançou 10s");
    }

    private void seekBackward() {
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        playerManager.seekBack(10L);
        showToast("Retrocedeu 10s");
    }

    /**
     * Removing and then posting keeps a single ticker in the queue and runs the first tick
     * immediately.
     */
    private void startUpdateTicker() {
        updateHandler.removeCallbacks(progressTicker);
        updateHandler.post(progressTicker);
    }

    private void stopUpdateTicker() {
        updateHandler.removeCallbacks(progressTicker);
    }

    /**
     * Updates the bar, the current time and, if still unset, the total time, and writes progress
     * periodically.
     */
    private void updateProgress() {
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        long currentPosition = playerManager.getCurrentPosition();
        PlayerManager playerManager2 = this.playerManager;
        if (playerManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        long duration = playerManager2.getDuration();
        // With no known duration, nothing is updated, not even the current-time label.
        if (duration > 0L) {
            ProgressBar progressBar = seekBar;
            if (progressBar != null) {
                // 1,800,000 ms into a 7,200,000 ms video gives 180,000,000 / 7,200,000 = 25. The
                // product is computed in long before dividing.
                progressBar.setProgress((int) ((currentPosition * 100) / duration));
                updateCurrentTime();
                TextView textView = txtTotalTime;
                if (textView != null) {
                    // The total-time label is refreshed while it still shows "00:00" or is empty,
                    // so a duration that becomes known after onPlayerReady still appears.
                    if (!Intrinsics.areEqual(textView.getText(), "00:00")) {
                        TextView textView2 = txtTotalTime;
                        if (textView2 != null) {
                            CharSequence text = textView2.getText();
                            text.getClass();
                            boolean z = text.length() == 0;
                            if (z) {
                                updateTotalTime();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtTotalTime");
                            throw null;
                        }
                    } else {
                        updateTotalTime();
                    }
                    // Saves progress about every five seconds of playback.
                    if (currentPosition > 0 && currentPosition % 5000 < 1000) {
                        // At one tick per second of playback, about one tick falls in the first
                        // 1000 ms of each 5000 ms window. Position 10,400 gives 10,400 % 5000 =
                        // 400 and saves; 11,400 gives 1,400 and does not.
                        saveProgress(currentPosition, duration);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("txtTotalTime");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
        }
    }

    /**
     * Called by the ticker and during seek-bar drags, so the label follows the thumb.
     */
    private void updateCurrentTime() {
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        long currentPosition = playerManager.getCurrentPosition();
        TextView currentTime = txtCurrentTime;
        if (currentTime != null) {
            currentTime.setText(formatTime(currentPosition));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtCurrentTime");
            throw null;
        }
    }

    /**
     * Writes the formatted duration, or "00:00" when the duration is not yet known; updateProgress
     * watches for "00:00" and tries again.
     */
    private void updateTotalTime() {
        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        long duration = playerManager.getDuration();
        TextView totalTime = txtTotalTime;
        // "00:00" is the marker that updateProgress compares against.
        if (duration <= 0L) {
            if (totalTime != null) {
                totalTime.setText("00:00");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txtTotalTime");
                throw null;
            }
        }

        if (totalTime != null) {
            totalTime.setText(formatTime(duration));
            formatTime(duration);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtTotalTime");
            throw null;
        }
    }

    /**
     * Cancels a pending check and recycles the capture buffer. Clearing frameCheckRunnable lets
     * scheduleFrameCheck post again later, as onResume does after onStop.
     */
    private void releaseFrameResources() {
        Runnable runnable = frameCheckRunnable;
        if (runnable != null) {
            frameHandler.removeCallbacks(runnable);
        }
        frameCheckRunnable = null;
        Bitmap bitmap = lastFrameBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        lastFrameBitmap = null;
    }

    /**
     * Clears the frame-check state so a newly loaded stream is judged from scratch, with zero
     * retries and no known size.
     */
    private void resetPlaybackState() {
        releaseFrameResources();
        retryCount = 0;
        skipFrameCheck = false;
        videoHeight = 0;
        videoWidth = 0;

        Bitmap bitmap = lastFrameBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        lastFrameBitmap = null;
    }

    /**
     * Does nothing before the player and the view exist, after a verdict, or while a check is
     * pending. This keeps at most one check queued.
     */
    private void scheduleFrameCheck() {
        if (playerManager == null || playerView == null || skipFrameCheck || frameCheckRunnable != null) {
            return;
        }

        Runnable r = () -> onFrameCheckTimeout(this);
        frameCheckRunnable = r;
        frameHandler.postDelayed(r, FRAME_CHECK_DELAY_MS);
    }

    /**
     * Clears the pending marker before the check runs, so the check's own retry can post the next
     * one.
     */
    private static void onFrameCheckTimeout(VideoPlayerActivity videoPlayerActivity) {
        videoPlayerActivity.frameCheckRunnable = null;
        videoPlayerActivity.checkPlaybackFrame();
    }

    // For videos at least 3000 px wide, looks for a black picture while playing and shows the unsupported screen if it stays black.
    private void checkPlaybackFrame() {
        // Stops when checking is over or the activity is going away.
        if (skipFrameCheck || isFinishing() || isDestroyed()) return;

        // Narrower videos, including those whose size is still 0, switch checking off at the
        // bottom.
        if (videoWidth >= 3000) {
            PlayerManager playerManager = this.playerManager;
            if (playerManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                throw null;
            }
            // A capture waits until the player is playing and at least 9000 ms in. If a slow start
            // gives position 3000 at the 10 s check, retryCount becomes 1 and the next try comes
            // 10 s later.
            if (playerManager.isPlaying() && playerManager.getCurrentPosition() >= 9000L) {
                // Below API level 24, where PixelCopy is not available, checking is switched off.
                if (Build.VERSION.SDK_INT < 24) {
                    skipFrameCheck = true;
                    return;
                }

                // The overlay is hidden before the capture.
                if (controlsVisible) {
                    hideControls();
                }

                captureFrame(frame -> onFirstFrameCaptured(this, frame));
                return;
            }

            // After three retries no further attempt is posted here. skipFrameCheck stays false,
            // so onResume or a size change can post another check, but with retryCount at 3 that
            // check gets no retries.
            if (retryCount < 3) {
                retryCount++;
                scheduleFrameCheck();
            }
            return;
        }

        skipFrameCheck = true;
    }

    /**
     * Copies the visible video surface into lastFrameBitmap and hands it to the callback, or hands
     * null when no copy can be made.
     */
    private void captureFrame(Function1<? super Bitmap, Unit> callback) {
        PlayerView view = playerView;
        if (view != null) {
            View videoSurfaceView = view.getVideoSurfaceView();
            // A missing, hidden or zero-sized surface gives null, which the frame callbacks treat
            // as the end of checking.
            if (videoSurfaceView != null && videoSurfaceView.isShown() && videoSurfaceView.getWidth() > 0 && videoSurfaceView.getHeight() > 0) {
                int width = videoSurfaceView.getWidth();
                int height = videoSurfaceView.getHeight();
                Bitmap bitmap = lastFrameBitmap;
                Bitmap bitmap2 = null;
                // A 1920×1080 surface reuses a 1920×1080 buffer. If the surface becomes 1080×1920,
                // the old buffer is recycled and a new ARGB_8888 one is allocated.
                if (bitmap != null && bitmap.getWidth() == width && bitmap.getHeight() == height) {
                    bitmap2 = bitmap;
                }
                if (bitmap2 == null) {
                    Bitmap bitmap3 = lastFrameBitmap;
                    if (bitmap3 != null) {
                        bitmap3.recycle();
                    }
                    Bitmap bitmap4 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap4.getClass();
                    lastFrameBitmap = bitmap4;
                    bitmap2 = bitmap4;
                }

                Bitmap target = bitmap2;
                // SurfaceView copies are asynchronous, and the result arrives on frameHandler.
                // TextureView.getBitmap fills the given bitmap synchronously before the callback
                // runs.
                if (videoSurfaceView instanceof SurfaceView) {
                    PixelCopy.request((SurfaceView) videoSurfaceView, bitmap2, result -> onPixelCopyFinished(callback, target, result), frameHandler);
                    return;
                } else if (videoSurfaceView instanceof TextureView) {
                    ((TextureView) videoSurfaceView).getBitmap(bitmap2);
                    callback.invoke(bitmap2);
                    return;
                } else {
                    // Video surfaces of any other type are reported as a failed capture.
                    callback.invoke(null);
                    return;
                }
            } else {
                callback.invoke(null);
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerView");
        throw null;
    }

    private static void onPixelCopyFinished(Function1 function1, Bitmap bitmap, int result) {
        // Any other result is passed on as a failed capture (null).
        if (result == PixelCopy.SUCCESS) {
            function1.invoke(bitmap);
        } else {
            function1.invoke(null);
        }
    }

    // Samples the frame and treats it as black when nearly all sampled pixels are dark.
    private boolean isBlackFrame(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // An empty bitmap is reported as not black, so the frame check ends.
        if (width <= 0 || height <= 0) return false;

        // Frames of one million pixels or more are sampled every 8th pixel in each direction,
        // smaller ones every 4th; the product is taken as long to avoid int overflow. For example,
        // 1920×1080 = 2,073,600 uses step 8, giving 240 × 135 = 32,400 samples.
        int sampleStep = ((long) width * height) >= 1_000_000L ? 8 : 4;
        int sampledPixels = 0;
        int darkPixels = 0;
        int maxLuminance = 0;

        for (int y = 0; y < height; y += sampleStep) {
            for (int x = 0; x < width; x += sampleStep) {
                int color = bitmap.getPixel(x, y);
                // Only the RGB bytes of the packed ARGB pixel are read; alpha is ignored.
                int r = (color >> 16) & 0xFF;
                int g = (color >> 8) & 0xFF;
                int b = color & 0xFF;
                // Rec. 601 luma weights, scaled by 1000 in integer math. White gives 255, pure red
                // gives 76 and pure blue gives 255 × 114 / 1000 = 29.
                int luminance = (r * 299 + g * 587 + b * 114) / 1000;
                if (luminance < 12) {
                    darkPixels++;
                }
                if (luminance > maxLuminance) {
                    maxLuminance = luminance;
                }
                sampledPixels++;
            }
        }

        if (sampledPixels == 0) return false;

        double darkRatio = (double) darkPixels / sampledPixels;
        // Both tests must pass. With 32,400 samples at most 162 may be non-dark, and those must
        // lie in 12–18; a single sample at 19 makes the frame count as not black.
        return darkRatio >= 0.995 && maxLuminance <= 18;
    }

    /**
     * Seeks once to the intent's start position or to saved progress, whichever applies.
     */
    private void restoreResumePosition() {
        if (startPositionApplied) return;

        VodStream stream = vodStream;
        if (stream == null) return;
        String userId = username;
        // Without a stream or a username it returns before setting startPositionApplied, so each
        // later ready callback tries again.
        if (userId == null) return;

        // A default of -1 separates "no extra" from an explicit 0, which seeks to the start and
        // skips saved progress.
        long startPosition = getIntent().getLongExtra("start_position", -1L);
        if (startPosition >= 0L) {
            startPositionApplied = true;
            if (startPosition > 0L) {
                PlayerManager playerManager = this.playerManager;
                if (playerManager != null) {
                    playerManager.seekTo(startPosition);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                    throw null;
                }
            } else {
                PlayerManager playerManager2 = this.playerManager;
                if (playerManager2 != null) {
                    playerManager2.seekTo(0L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                    throw null;
                }
            }
            return;
        }

        // Uses the same key that saveProgress writes with, so lookups match saved entries.
        String videoKey = buildProgressKey(stream);
        VodProgressManager progressManager = vodProgressManager;
        if (progressManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vodProgressManager");
            throw null;
        }
        VodProgressManager.VodProgressEntry progressData = progressManager.getEntry(String.valueOf(stream.getStreamId()), userId, videoKey);
        // Saved progress is used only if the entry is unfinished and past 5000. An entry at 4000
        // starts from 0. Either way saved progress is looked up only on the first ready callback.
        startPositionApplied = true;
        if (progressData != null && !progressData.isCompleted() && progressData.getPosition() > 5000L) {
            PlayerManager playerManager3 = this.playerManager;
            if (playerManager3 != null) {
                playerManager3.seekTo(progressData.getPosition());
                formatTime(progressData.getPosition());
                startPositionApplied = true;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                throw null;
            }
        }
    }

    /**
     * Writes only when there is a username and a stream, and both position and duration are
     * positive.
     */
    private void saveProgressOnExit() {
        String str = username;
        VodStream stream = vodStream;
        String vodId = stream != null ? Long.valueOf(stream.getStreamId()).toString() : null;
        if (str == null || vodId == null) return;

        PlayerManager playerManager = this.playerManager;
        if (playerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        long currentPosition = playerManager.getCurrentPosition();
        PlayerManager playerManager2 = this.playerManager;
        if (playerManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            throw null;
        }
        long duration = playerManager2.getDuration();
        // A position of 0, such as before playback starts, writes nothing.
        if (currentPosition > 0 && duration > 0) {
            saveProgress(currentPosition, duration);
        }
    }

    /**
     * Passes the id, username, key, position and duration together with the stream's display
     * metadata to VodProgressManager. Exceptions from the write are swallowed.
     */
    private void saveProgress(long currentPosition, long duration) {
        String str = username;
        VodStream stream = vodStream;
        String vodId = stream != null ? Long.valueOf(stream.getStreamId()).toString() : null;
        if (str == null || vodId == null) return;

        try {
            VodStream currentStream = vodStream;
            if (currentStream != null) {
                String videoKey = buildProgressKey(currentStream);
                VodProgressManager progressManager = vodProgressManager;
                if (progressManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vodProgressManager");
                    throw null;
                }
                // The year passed here is the raw year field, not the value from extractYear that
                // goes into the key.
                progressManager.saveProgress(vodId, str, videoKey, currentPosition, duration, currentStream.getTitle(), currentStream.getYear(), currentStream.getEpisodeRunTimeAsLong(), currentStream.getContainerExtension(), currentStream.getStreamIcon());
                formatTime(currentPosition);
                formatTime(duration);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Picks the name used in the key. Title "Movie" is used as is; a blank title falls back to the
     * name, and a null name falls back to "unknown". The second argument is always null.
     */
    private String buildProgressKey(VodStream stream) {
        String title = stream.getTitle();
        if (title != null && !StringsKt.isBlank(title)) {
            return ProgressKeys.INSTANCE.buildKey(String.valueOf(stream.getStreamId()), null, title, extractYear(stream), stream.getContainerExtension());
        }
        String fallbackName = stream.getName();
        if (fallbackName == null) {
            fallbackName = "unknown";
        }
        return ProgressKeys.INSTANCE.buildKey(String.valueOf(stream.getStreamId()), null, fallbackName, extractYear(stream), stream.getContainerExtension());
    }

    /**
     * Tries the year field first, then the release date, skipping nulls, and returns the first
     * usable value or null. "2019-05-12" gives "2019" and " 99 " gives "99". "May 2019" fails
     * because its first four characters are not all digits, and the next candidate is tried.
     */
    private String extractYear(VodStream stream) {
        List listOf = ArraysKt.filterNotNull(new String[] { stream.getYear(), stream.getReleaseDate() });

        Iterator it = listOf.iterator();
        while (it.hasNext()) {
            String value = (String) it.next();
            String cleaned = StringsKt.trim((CharSequence) value).toString();
            // A blank value trims to empty and is skipped. Character.isDigit also accepts
            // non-ASCII digits.
            if (cleaned.length() > 0) {
                if (cleaned.length() >= 4) {
                    String subStringAtIndex = StringsKt.take(cleaned, 4);
                    boolean isAllDigits = true;
                    int index = 0;
                    int length = subStringAtIndex.length();
                    while (index < length) {
                        char ch = subStringAtIndex.charAt(index);
                        if (!Character.isDigit(ch)) {
                            isAllDigits = false;
                            break;
                        }
                        index++;
                    }
                    if (isAllDigits) {
                        return subStringAtIndex;
                    }
                } else {
                    boolean isAllDigits = true;
                    int index2 = 0;
                    int length2 = cleaned.length();
                    while (index2 < length2) {
                        char ch = cleaned.charAt(index2);
                        if (!Character.isDigit(ch)) {
                            isAllDigits = false;
                            break;
                        }
                        index2++;
                    }
                    if (isAllDigits) {
                        return cleaned;
                    }
                }
            }
        }
        return null;
    }

    private void showToast(String str) {
        Toast.makeText(this, str, 0).show();
    }

    /**
     * Every time label and computed time string goes through NativePlaybackUtils.formatTime.
     */
    private String formatTime(long timeMs) {
        return NativePlaybackUtils.INSTANCE.formatTime(timeMs);
    }

    /**
     * Asks NativePlaybackUtils for the next index from the current index and a count of 4. The
     * result reads both arrays, so it has to stay below 4.
     */
    private void cycleAspectRatio() {
        this.aspectRatioIndex = NativePlaybackUtils.INSTANCE.nextAspectRatioIndex(this.aspectRatioIndex, this.resizeModes.length);
        PlayerView view = this.playerView;
        if (view != null) {
            view.setResizeMode(this.resizeModes[this.aspectRatioIndex]);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        showToast("Aspecto: " + this.aspectLabels[this.aspectRatioIndex]);
    }
}
