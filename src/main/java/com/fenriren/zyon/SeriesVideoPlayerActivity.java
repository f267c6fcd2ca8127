/*
 * Plays one series episode at a time from an episode list passed in intent extras, with on-screen
 * and remote-key controls to seek, pause, pick audio or subtitle tracks and move between episodes.
 * onCreate binds views, reads the extras, registers PlayerManager callbacks and loads the stream;
 * after that, the ready, error, ended and video-size callbacks drive the screen. Two main-thread
 * timers share the UI: a one-second tick refreshes the seek bar and saves progress, and an
 * 8-second timer hides the controls. For video at least 3000 wide, a delayed check captures
 * frames. If two captures are black, it stops playback and exits through a dialog.
 */
package com.fenriren.zyon;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fenriren.zyon.models.SeriesEpisode;
import com.fenriren.zyon.navigation.DeltaStreamMux;
import com.fenriren.zyon.navigation.OrbitTokenGate;
import com.fenriren.zyon.navigation.SignalTelemetryGuard;
import com.fenriren.zyon.player.PlayerManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;

import kotlin.Deprecated;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BaseActivity;
import unnamed.EpisodeKeys;
import unnamed.EpisodeProgressManager;
import unnamed.UserSessionHolder;
import unnamed.WindowUtils;

// Tela de reproducao de episodios de series.
@StabilityInferred(parameters = 0)
@SourceDebugExtension("SMAP\nSeriesVideoPlayerActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SeriesVideoPlayerActivity.kt\ncom/fenriren/zyon/SeriesVideoPlayerActivity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 IntegrationGuard.kt\ncom/fenriren/zyon/utils/IntegrationGuard\n+ 5 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,1131:1\n1#2:1132\n1869#3,2:1133\n11#4,6:1135\n37#5:1141\n36#5,3:1142\n37#5:1145\n36#5,3:1146\n*S KotlinDebug\n*F\n+ 1 SeriesVideoPlayerActivity.kt\ncom/fenriren/zyon/SeriesVideoPlayerActivity\n*L\n354#1:1133,2\n387#1:1135,6\n751#1:1141\n751#1:1142,3\n801#1:1145\n801#1:1146,3\n*E\n")
public final class SeriesVideoPlayerActivity extends BaseActivity {
   @NotNull
   private static final String TAG = "SeriesVideoPlayer";
   /**
    * Intent extra keys that readIntentExtras reads. A start_position extra is also read, but it
    * has no constant here.
    */
   @NotNull
   public static final String EXTRA_EPISODE_JSON = "episode_json";
   @NotNull
   public static final String EXTRA_ALL_EPISODES_JSON = "all_episodes_json";
   @NotNull
   public static final String EXTRA_CURRENT_INDEX = "current_index";
   @NotNull
   public static final String EXTRA_SERIES_ID = "series_id";
   @NotNull
   public static final String EXTRA_SERIES_TITLE = "series_title";
   @NotNull
   public static final String EXTRA_USERNAME = "username";
   @NotNull
   public static final String EXTRA_SERVER_URL = "server_url";
   @NotNull
   public static final String EXTRA_PASSWORD = "password";
   /**
    * Same text that onSecondFrameCaptured passes to the unsupported-format dialog, written there
    * as a literal.
    */
   @NotNull
   private static final String UNSUPPORTED_MESSAGE = "Formato de video nao suportado pelo aparelho";
   private static final long FORMAT_CHECK_DELAY_MS = 10000L;
   @NotNull
   public static final SeriesVideoPlayerActivity.Companion Companion = new SeriesVideoPlayerActivity.Companion(null);
   public static final int $stable = 8;
   @Nullable
   private String password;
   /**
    * Start position from the start_position extra, or null when the extra is missing or negative.
    * restoreResumePosition seeks to it once and then clears it, and playEpisodeAt clears it, so
    * later episodes resume from saved progress instead.
    */
   @Nullable
   private Long startPositionMs;
   /**
    * Id of the episode whose resume seek has already been handled. restoreResumePosition does
    * nothing while this equals the current episode's id, so a repeated ready callback for the same
    * load does not seek again. It is reset to null whenever an episode is loaded.
    */
   @Nullable
   private String lastResumedEpisodeId;
   private EpisodeProgressManager progressManager;
   /**
    * True while the user drags the seek bar and also while playback is paused. progressRunnable
    * skips refreshProgress while it is set, so the bar is not moved under the user's thumb and no
    * periodic save happens.
    */
   private boolean seeking;
   /**
    * Set once the unsupported-format dialog has been queued. Any later report, from the player
    * error path or the black-frame path, is then ignored.
    */
   private boolean errorShown;
   /**
    * Pending health check. Non-null means one is already posted on frameHandler, and
    * scheduleFormatCheck refuses to queue a second.
    */
   @Nullable
   private Runnable frameCheckRunnable;
   /**
    * Retries spent waiting for playback to run or to pass 9,000 ms. At 3 the retries stop without
    * setting frameCheckDone. resetPlaybackState zeroes it for each new load.
    */
   private int frameCheckAttempts;
   /**
    * Once true, no further health check is scheduled or run for the current load.
    * resetPlaybackState clears it before each stream is loaded.
    */
   private boolean frameCheckDone;
   /**
    * Last size from the video-size callback, or 0 before one arrives. checkPlaybackHealth only
    * inspects frames when the width is at least 3000.
    */
   private int videoWidth;
   private int videoHeight;
   /**
    * Reused capture target, kept only while its size matches the video surface. releaseResources
    * recycles it and sets it to null.
    */
   @Nullable
   private Bitmap frameBitmap;
   /**
    * Index into resizeModes. It starts at 0, and each toggleResizeMode advances it before applying
    * the mode.
    */
   private int resizeModeIndex;
   private PlayerView playerView;
   private ConstraintLayout controlsLayout;
   private ImageButton btnPlayPause;
   private ImageButton btnRewind;
   private ImageButton btnFastForward;
   private ImageButton btnPreviousEpisode;
   private ImageButton btnNextEpisode;
   private ImageButton btnAudioTrack;
   private ImageButton btnSubtitles;
   private ImageButton btnAspectRatio;
   private ImageButton btnBack;
   private SeekBar seekBar;
   private TextView txtCurrentTime;
   private TextView txtTotalTime;
   private TextView txtEpisodeTitle;
   private PlayerManager playerManager;
   @Nullable
   private SeriesEpisode currentEpisode;
   /**
    * Position of currentEpisode in episodes, taken from the current_index extra (default 0). It is
    * not checked against the list size when read; only the navigation methods compare it with the
    * bounds.
    */
   private int currentIndex;
   /**
    * 0 when the extra is missing. saveRecentSeries records only positive ids.
    */
   private long seriesId;
   @Nullable
   private String seriesTitle;
   @Nullable
   private String username;
   @Nullable
   private String serverUrl;
   /**
    * Starts empty, so without an all_episodes_json extra there is no next episode. playEpisodeAt
    * ignores any index outside this list.
    */
   @NotNull
   private List<SeriesEpisode> episodes;
   /**
    * Whether the controls overlay is shown. Only showControls and hideControlsNow change it, and
    * key handling, back, taps and the timers branch on it.
    */
   private boolean controlsVisible;
   @NotNull
   private final Handler mainHandler;
   @NotNull
   private final Runnable hideControlsRunnable;
   /**
    * 8 s of inactivity before the controls hide. Each resetHideTimer restarts the full delay.
    */
   private final long AUTO_HIDE_DELAY_MS;
   @NotNull
   private final Handler uiHandler;
   @NotNull
   private final Runnable progressRunnable;
   @NotNull
   private final Handler frameHandler;
   @NotNull
   private final Integer[] resizeModes;

   public SeriesVideoPlayerActivity() {
      // Stays empty until readIntentExtras parses all_episodes_json.
      this.episodes = (List)EmptyList.INSTANCE;
      this.controlsVisible = true;
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.hideControlsRunnable = new Runnable() {
         @Override
         public final void run() {
            SeriesVideoPlayerActivity.this.hideControlsNow();
         }
      };
      this.AUTO_HIDE_DELAY_MS = 8000L;
      this.uiHandler = new Handler(Looper.getMainLooper());
      // Reposts itself every second until cancelProgressUpdate removes it. While paused, seeking
      // is true, so the loop keeps ticking but changes nothing.
      this.progressRunnable = new Runnable() {
         @Override
         public void run() {
            if (!SeriesVideoPlayerActivity.this.seeking) {
               SeriesVideoPlayerActivity.this.refreshProgress();
            }

            SeriesVideoPlayerActivity.this.uiHandler.postDelayed(this, 1000L);
         }
      };
      this.frameHandler = new Handler(Looper.getMainLooper());
      this.resizeModes = new Integer[]{3, 0, 1, 2};
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // The order matters. Views must be bound before readIntentExtras sets the title and nav
      // buttons, and the manager must exist before listeners and startPlayback use it.
      // readIntentExtras may call finish, but the later steps still run; startPlayback does
      // nothing when no episode was parsed.
      super.onCreate(savedInstanceState);
      SignalTelemetryGuard.INSTANCE.verify(this);
      this.setContentView(ResourceIds.Layout.activity_series_video_player);
      this.keepScreenOn();
      this.bindViews();
      this.readIntentExtras();
      this.initPlayer();
      this.setupListeners();
      this.startPlayback();
   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.playerManager != null) {
         PlayerManager manager = this.playerManager;
         // This inner check throws when playerManager was never assigned, so the return after it
         // is never reached. The same throw-then-return pattern guards every late-bound view and
         // manager in this class.
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            return;
         }

         // Resumes unconditionally, shows the pause icon and clears seeking. The progress loop is
         // restarted only if the player then reports that it is playing.
         manager.resume();
         ImageButton playPause = this.btnPlayPause;
         if (playPause == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
            return;
         }

         playPause.setImageResource(ResourceIds.Drawable.ic_pause);
         this.seeking = false;
         manager = this.playerManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            return;
         }

         if (manager.isPlaying()) {
            this.scheduleProgressUpdate();
         }
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      if (this.playerManager != null) {
         // Setting seeking first stops the progress ticks from refreshing or saving while paused.
         // The loop itself keeps running until onDestroy cancels it.
         this.seeking = true;
         this.saveProgress();
         PlayerManager manager = this.playerManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            return;
         }

         manager.pausePlayback();
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      // Drops the pending health check and the capture bitmap, then stops playback. onResume later
      // calls resume on the same manager.
      this.releaseResources();
      if (this.playerManager != null) {
         PlayerManager manager = this.playerManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            return;
         }

         manager.stopPlayback();
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Both timers are removed before the manager is reset. saveProgress runs before resetPlayer
      // because it reads duration and position from the player.
      this.cancelProgressUpdate();
      this.cancelHide();
      this.releaseResources();
      if (this.playerManager != null) {
         this.saveProgress();
         PlayerManager manager = this.playerManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            return;
         }

         manager.resetPlayer();
      }

   }

   @Override
   @Deprecated(
      message = "Deprecated in the framework; kept for compatibility with legacy navigation flow"
   )
   public void onBackPressed() {
      this.onBackAction();
   }

   @Override
   public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
      PlayerManager manager;
      ImageButton playPause;
      // The codes are Android KeyEvent values: 4 back, 111 escape, 85 play/pause, 126 play, 127
      // pause, 19/20/22/23 D-pad up, down, right and center, 21 D-pad left, 87/88 media
      // next/previous, 89/90 rewind/fast forward. Handled keys return true; everything else goes
      // to the default handling.
      switch (keyCode) {
         case 4:
         case 111:
            this.onBackAction();
            return true;
         case 85:
            this.togglePlayPause();
            if (this.controlsVisible) {
               this.resetHideTimer();
            }
            return true;
         case 126:
            manager = this.playerManager;
            if (manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
               return true;
            }

            // Play acts only when paused, so pressing it while playing is consumed and changes
            // nothing.
            if (!manager.isPlaying()) {
               manager = this.playerManager;
               if (manager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                  return true;
               }

               manager.resume();
               playPause = this.btnPlayPause;
               if (playPause == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
                  return true;
               }

               playPause.setImageResource(ResourceIds.Drawable.ic_pause);
               this.seeking = false;
               this.scheduleProgressUpdate();
               if (this.controlsVisible) {
                  this.resetHideTimer();
               }
            }
            return true;
         case 127:
            manager = this.playerManager;
            if (manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
               return true;
            }

            // Pause acts only while playing. Like togglePlayPause, it sets seeking so the progress
            // ticks stop refreshing.
            if (manager.isPlaying()) {
               manager = this.playerManager;
               if (manager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                  return true;
               }

               manager.pausePlayback();
               playPause = this.btnPlayPause;
               if (playPause == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
                  return true;
               }

               playPause.setImageResource(ResourceIds.Drawable.ic_play);
               this.seeking = true;
            }
            return true;
         case 19:
         case 20:
         case 22:
         case 23:
            // With controls hidden, the first D-pad press only reveals them and is consumed. Once
            // they are shown, the key falls through so focus can move among the buttons.
            if (!this.controlsVisible) {
               this.showControls();
               return true;
            }
            break;
         case 21: {
            // Left seeks back 10 s when the controls are hidden, or when nothing or the player
            // view holds focus. Otherwise it falls through so focus can move left.
            if (!this.controlsVisible) {
               this.showControls();
               this.seekBackward();
               return true;
            }

            View focused = this.getCurrentFocus();
            if (focused == null || focused.getId() == ResourceIds.Id.playerView) {
               this.seekBackward();
               return true;
            }
            break;
         }
         case 87:
            this.playNextEpisode();
            return true;
         case 88:
            this.playPreviousEpisode();
            return true;
         case 89:
            this.seekBackward();
            return true;
         case 90:
            this.seekForward();
            return true;
         default:
            break;
      }

      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onUserInteraction() {
      super.onUserInteraction();
      if (this.playerManager != null) {
         PlayerManager manager = this.playerManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            return;
         }

         // While paused, interaction does not postpone hiding, so the controls hide when the
         // already running timer fires.
         if (manager.isPlaying() && this.controlsVisible) {
            this.resetHideTimer();
         }
      }

   }

   private final void bindViews() {
      this.playerView = (PlayerView)this.findViewById(ResourceIds.Id.playerView);
      this.controlsLayout = (ConstraintLayout)this.findViewById(ResourceIds.Id.controlsLayout);
      this.btnPlayPause = (ImageButton)this.findViewById(ResourceIds.Id.btnPlayPause);
      this.btnRewind = (ImageButton)this.findViewById(ResourceIds.Id.btnRewind);
      this.btnFastForward = (ImageButton)this.findViewById(ResourceIds.Id.btnFastForward);
      this.btnPreviousEpisode = (ImageButton)this.findViewById(ResourceIds.Id.btnPreviousEpisode);
      this.btnNextEpisode = (ImageButton)this.findViewById(ResourceIds.Id.btnNextEpisode);
      this.btnAudioTrack = (ImageButton)this.findViewById(ResourceIds.Id.btnAudioTrack);
      this.btnSubtitles = (ImageButton)this.findViewById(ResourceIds.Id.btnSubtitles);
      this.btnAspectRatio = (ImageButton)this.findViewById(ResourceIds.Id.btnAspectRatio);
      this.btnBack = (ImageButton)this.findViewById(ResourceIds.Id.btnBack);
      this.seekBar = (SeekBar)this.findViewById(ResourceIds.Id.seekBar);
      // The bar is a 0–100 scale. The seek and refresh math reads getMax and falls back to 100 if
      // it is not positive.
      this.seekBar.setMax(100);
      this.txtCurrentTime = (TextView)this.findViewById(ResourceIds.Id.txtCurrentTime);
      this.txtTotalTime = (TextView)this.findViewById(ResourceIds.Id.txtTotalTime);
      this.txtEpisodeTitle = (TextView)this.findViewById(ResourceIds.Id.txtEpisodeTitle);
      // Shared progress store, used both to save positions and to read them back in
      // restoreResumePosition.
      this.progressManager = EpisodeProgressManager.Companion.getInstance(this);
   }

   private final void keepScreenOn() {
      WindowUtils windowUtils = WindowUtils.INSTANCE;
      Window window = this.getWindow();
      windowUtils.applyFlags(window);
      // Keeps the display awake while this window is shown, on top of whatever flags WindowUtils
      // applies.
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
   }

   private final void readIntentExtras() {
      Gson gson = new Gson();
      String episodeJson = this.getIntent().getStringExtra("episode_json");
      if (episodeJson != null) {
         this.currentEpisode = (SeriesEpisode)gson.fromJson(episodeJson, SeriesEpisode.class);
      }

      String allEpisodesJson = this.getIntent().getStringExtra("all_episodes_json");
      if (allEpisodesJson != null) {
         // The generic type from EpisodeListType makes Gson build SeriesEpisode objects instead of
         // plain maps. A JSON null parses to null and becomes an empty list.
         List parsed = (List)gson.fromJson(allEpisodesJson, (new EpisodeListType()).getType());
         List list = parsed;
         if (parsed == null) {
            list = (List)EmptyList.INSTANCE;
         }

         this.episodes = list;
      }

      this.currentIndex = this.getIntent().getIntExtra("current_index", 0);
      this.seriesId = this.getIntent().getLongExtra("series_id", 0L);
      this.seriesTitle = this.getIntent().getStringExtra("series_title");
      this.username = this.getIntent().getStringExtra("username");
      this.serverUrl = this.getIntent().getStringExtra("server_url");
      this.password = this.getIntent().getStringExtra("password");
      // Episode, username and server URL are required, and missing any of them finishes the
      // activity. Password is not checked here; buildStreamUrl handles a missing one.
      if (this.currentEpisode != null && this.username != null && this.serverUrl != null) {
         // The default of -1, or any negative value, means no explicit start, which leaves
         // resuming to saved progress.
         Long position = this.getIntent().getLongExtra("start_position", -1L);
         this.startPositionMs = position < 0L ? null : position;
         this.lastResumedEpisodeId = null;
         this.updateTitleLabel();
         this.updateNavButtons();
      } else {
         this.finish();
      }
   }

   private final void setupListeners() {
      ImageButton button = this.btnPlayPause;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
         return;
      }

      button.setOnClickListener(view -> onPlayPauseClick(this, view));
      button = this.btnRewind;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnRewind");
         return;
      }

      button.setOnClickListener(view -> onRewindClick(this, view));
      button = this.btnFastForward;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnFastForward");
         return;
      }

      button.setOnClickListener(view -> onFastForwardClick(this, view));
      button = this.btnPreviousEpisode;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnPreviousEpisode");
         return;
      }

      button.setOnClickListener(view -> onPreviousClick(this, view));
      button = this.btnNextEpisode;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnNextEpisode");
         return;
      }

      button.setOnClickListener(view -> onNextClick(this, view));
      button = this.btnBack;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnBack");
         return;
      }

      button.setOnClickListener(view -> onBackClick(this, view));
      button = this.btnAspectRatio;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnAspectRatio");
         return;
      }

      button.setOnClickListener(view -> onAspectClick(this, view));
      button = this.btnAudioTrack;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnAudioTrack");
         return;
      }

      button.setOnClickListener(view -> onAudioClick(this, view));
      button = this.btnSubtitles;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnSubtitles");
         return;
      }

      button.setOnClickListener(view -> onSubtitlesClick(this, view));
      SeekBar bar = this.seekBar;
      if (bar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("seekBar");
         return;
      }

      bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. refreshProgress calls setProgress, which also fires this
            // callback, but with fromUser false, so it is ignored.
            if (fromUser) {
               PlayerManager manager = SeriesVideoPlayerActivity.this.playerManager;
               if (manager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                  return;
               }

               long duration = manager.getDuration();
               int max = 100;
               if (seekBar != null) {
                  Integer barMax = seekBar.getMax();
                  if (barMax <= 0) {
                     barMax = null;
                  }

                  if (barMax != null) {
                     max = barMax;
                  }
               }

               if (duration > 0L) {
                  // Maps bar progress to milliseconds. Progress 25 of 100 on a 3,600,000 ms
                  // episode gives 900,000 ms. The long cast keeps the product in range, and
                  // coerceIn keeps the result inside the episode. Nothing happens while the
                  // duration is not positive.
                  long newPosition = RangesKt.coerceIn((long)progress * duration / (long)max, 0L, duration);
                  manager = SeriesVideoPlayerActivity.this.playerManager;
                  if (manager == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                     return;
                  }

                  manager.seekTo(newPosition);
                  SeriesVideoPlayerActivity.this.setCurrentTimeLabel(newPosition);
               }

            }
         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
            // Suspends both progress refresh and auto-hide for the whole drag.
            SeriesVideoPlayerActivity.this.seeking = true;
            SeriesVideoPlayerActivity.this.cancelHide();
         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            PlayerManager manager = SeriesVideoPlayerActivity.this.playerManager;
            if (manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
               return;
            }

            // Repeats the mapping for the final thumb position. seeking is then cleared even if
            // playback is paused, so after a drag while paused the ticks refresh the bar again.
            long duration = manager.getDuration();
            if (duration > 0L && seekBar != null) {
               Integer barMax = seekBar.getMax();
               if (barMax <= 0) {
                  barMax = null;
               }

               int max = barMax != null ? barMax : 100;
               long newPosition = RangesKt.coerceIn((long)seekBar.getProgress() * duration / (long)max, 0L, duration);
               manager = SeriesVideoPlayerActivity.this.playerManager;
               if (manager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                  return;
               }

               manager.seekTo(newPosition);
               SeriesVideoPlayerActivity.this.setCurrentTimeLabel(newPosition);
            }

            SeriesVideoPlayerActivity.this.seeking = false;
            SeriesVideoPlayerActivity.this.resetHideTimer();
         }
      });
      PlayerView videoView = this.playerView;
      if (videoView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerView");
         return;
      }

      videoView.setOnClickListener(view -> onPlayerViewClick(this, view));
      // Focus arriving on any control, as D-pad navigation does, shows hidden controls or extends
      // the hide delay.
      List buttons = CollectionsKt.listOf(new ImageButton[]{this.btnPlayPause, this.btnRewind, this.btnFastForward, this.btnAudioTrack, this.btnSubtitles, this.btnAspectRatio, this.btnBack, this.btnPreviousEpisode, this.btnNextEpisode});
      Iterator iterator = buttons.iterator();

      while(iterator.hasNext()) {
         ImageButton it = (ImageButton)iterator.next();
         it.setOnFocusChangeListener((view, hasFocus) -> onButtonFocusChanged(this, view, hasFocus));
      }

      bar = this.seekBar;
      if (bar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("seekBar");
         return;
      }

      bar.setOnFocusChangeListener((view, hasFocus) -> onSeekFocusChanged(this, view, hasFocus));
   }

   private final void initPlayer() {
      this.playerManager = new PlayerManager(this);
      PlayerManager manager = this.playerManager;
      PlayerView videoView = this.playerView;
      if (videoView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerView");
         return;
      }

      // Callbacks are registered here, before startPlayback loads a stream, so the ready and size
      // events of the first load reach this activity.
      manager.attachPlayerView(videoView);
      manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         return;
      }

      manager.setOnReady(() -> onPlayerReady(this));
      manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         return;
      }

      manager.setOnError(error -> onPlayerError(this, error));
      manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         return;
      }

      // Buffering changes are received but have no effect on the UI.
      manager.setOnBufferingChanged(buffering -> onBufferingChanged(buffering));
      manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         return;
      }

      manager.setOnEnded(() -> onPlaybackEnded(this));
      manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      } else {
         manager.setOnVideoSizeChanged((width, height) -> onVideoSizeChanged(this, width, height));
      }
   }

   private final void startPlayback() {
      SeriesEpisode episode = this.currentEpisode;
      if (episode != null) {
         String streamUrl = this.buildStreamUrl(episode);
         episode.getTitle();

         try {
            // Stops the progress loop and clears the previous load's health-check state before the
            // new stream loads. onPlayerReady starts the loop again.
            this.cancelProgressUpdate();
            this.resetPlaybackState();

            try {
               PlayerManager manager = this.playerManager;
               if (manager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                  return;
               }

               manager.loadStream(streamUrl, episode.getTitle());
               // Recent-series history is updated only when loadStream returns without throwing.
               this.saveRecentSeries();
            } catch (Throwable e) {
               Toast.makeText(this, "Erro ao iniciar reprodução", 0).show();
            }

            // Queues the first health check 10 s out. If no video size has arrived by then, the
            // width is still 0, so the check marks itself done and a later size change will not
            // schedule another for this load.
            this.scheduleFormatCheck();
         } catch (Exception e) {
            Toast.makeText(this, "Erro ao iniciar reprodução", 0).show();
         }
      }

   }

   private final String buildStreamUrl(SeriesEpisode episode) {
      OrbitTokenGate.INSTANCE.enforce(this, OrbitTokenGate.Operation.SERIES_PLAY);
      // Returns null and logs which one is missing when server, user or password is absent.
      // Otherwise the URL comes from DeltaStreamMux using the episode id and container extension.
      String server = this.serverUrl;
      if (server == null) {
         Log.w(TAG, "Servidor inválido");
         return null;
      } else {
         String user = this.username;
         if (user == null) {
            Log.w(TAG, "Usuário inválido");
            return null;
         } else {
            String pass = this.password;
            if (pass == null) {
               Log.w(TAG, "Senha inválida");
               return null;
            } else {
               String ext = episode.getContainerExtension();
               String extension = ext;
               // An episode without a container extension is requested as mkv.
               if (ext == null) {
                  extension = "mkv";
               }

               return DeltaStreamMux.INSTANCE.buildSeriesStreamUrl(this, server, user, pass, episode.getEpisodeId().toString(), extension);
            }
         }
      }
   }

   private final void releaseResources() {
      Runnable runnable = this.frameCheckRunnable;
      if (runnable != null) {
         // Cancels the queued health check and frees the capture bitmap. Called from onStop,
         // onDestroy and, through resetPlaybackState, before each load.
         this.frameHandler.removeCallbacks(runnable);
      }

      this.frameCheckRunnable = null;
      Bitmap bitmap = this.frameBitmap;
      if (bitmap != null) {
         bitmap.recycle();
      }

      this.frameBitmap = null;
   }

   private final void resetPlaybackState() {
      this.releaseResources();
      // Zeroing the attempts and size and clearing frameCheckDone lets the new load get its own
      // health check. scheduleFormatCheck requires frameCheckDone to be false and no runnable to
      // be pending.
      this.frameCheckAttempts = 0;
      this.frameCheckDone = false;
      this.videoWidth = 0;
      this.videoHeight = 0;
      Bitmap bitmap = this.frameBitmap;
      if (bitmap != null) {
         bitmap.recycle();
      }

      this.frameBitmap = null;
   }

   private final void scheduleFormatCheck() {
      // Posts at most one check. It is skipped while one is pending, once the check is done for
      // this load, or before the manager and view exist. Called on load, on every video-size
      // change and for each retry.
      if (this.playerManager != null && this.playerView != null && !this.frameCheckDone && this.frameCheckRunnable == null) {
         Runnable runnable = new Runnable() {
            @Override
            public final void run() {
               // Clearing the field before running lets checkPlaybackHealth reschedule itself from
               // inside this run.
               SeriesVideoPlayerActivity.this.frameCheckRunnable = null;
               SeriesVideoPlayerActivity.this.checkPlaybackHealth();
            }
         };
         this.frameCheckRunnable = runnable;
         this.frameHandler.postDelayed(runnable, 10000L);
      }

   }

   // Para videos muito largos, verifica se o aparelho esta exibindo apenas quadros pretos.
   private final void checkPlaybackHealth() {
      // Width 1920 ends the check at once. Width 3840 while paused or before 9,000 ms retries
      // every 10 s, up to 3 times. Past 9,000 ms, below API 24 the check ends, because PixelCopy
      // needs API 24. From API 24 up, it hides the controls and captures a frame.
      if (!this.frameCheckDone && !this.isFinishing() && !this.isDestroyed()) {
         if (this.videoWidth < 3000) {
            this.frameCheckDone = true;
         } else {
            PlayerManager manager = this.playerManager;
            if (manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
               return;
            }

            int attempts;
            if (!manager.isPlaying()) {
               attempts = this.frameCheckAttempts;
               // After 3 retries nothing is rescheduled and frameCheckDone stays false, so a later
               // video-size change can start a fresh check.
               if (attempts < 3) {
                  this.frameCheckAttempts = attempts + 1;
                  this.scheduleFormatCheck();
               }
            } else {
               manager = this.playerManager;
               if (manager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                  return;
               }

               if (manager.getCurrentPosition() < 9000L) {
                  attempts = this.frameCheckAttempts;
                  if (attempts < 3) {
                     this.frameCheckAttempts = attempts + 1;
                     this.scheduleFormatCheck();
                  }
               } else if (Build.VERSION.SDK_INT < 24) {
                  this.frameCheckDone = true;
               } else {
                  if (this.controlsVisible) {
                     this.hideControlsNow();
                  }

                  this.captureFrame(bitmap -> onFirstFrameCaptured(this, bitmap));
               }
            }
         }
      }

   }

   /**
    * Only reached after checkPlaybackHealth's API 24 test. The annotation silences lint's warning
    * about PixelCopy.
    */
   @SuppressLint({"NewApi"})
   private final void captureFrame(Function1<? super Bitmap, Unit> callback) {
      PlayerView videoView = this.playerView;
      if (videoView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerView");
         return;
      }

      // Delivers the result through callback on every path. It passes null when there is no
      // surface, when it is hidden or zero-sized, or when it is neither a SurfaceView nor a
      // TextureView.
      View surface = videoView.getVideoSurfaceView();
      if (surface == null) {
         callback.invoke(null);
      } else if (surface.isShown() && surface.getWidth() > 0 && surface.getHeight() > 0) {
         int width = surface.getWidth();
         int height = surface.getHeight();
         Bitmap current = this.frameBitmap;
         // Reuses frameBitmap only when its size matches the surface. For example, a 1920×1080
         // bitmap against a 1280×720 surface is recycled and replaced.
         if (current != null && (current.getWidth() != width || current.getHeight() != height)) {
            current = null;
         }

         if (current == null) {
            Bitmap previous = this.frameBitmap;
            if (previous != null) {
               previous.recycle();
            }

            current = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.frameBitmap = current;
         }

         Bitmap bitmap = current;
         if (surface instanceof SurfaceView) {
            // PixelCopy reads the SurfaceView asynchronously and reports on frameHandler.
            // TextureView copies synchronously into the same bitmap, and the callback runs right
            // away.
            PixelCopy.request((SurfaceView)surface, bitmap, copyResult -> onPixelCopyFinished(callback, bitmap, copyResult), this.frameHandler);
         } else if (surface instanceof TextureView) {
            ((TextureView)surface).getBitmap(bitmap);
            callback.invoke(bitmap);
         } else {
            callback.invoke(null);
         }
      } else {
         callback.invoke(null);
      }

   }

   private final boolean isBlackFrame(Bitmap bitmap) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      if (width > 0 && height > 0) {
         // Samples a grid of pixels: step 8 when the area is at least 1,000,000 pixels, otherwise
         // step 4. A 1920×1080 bitmap (2,073,600 px) gives 240×135 = 32,400 samples.
         long area = (long)width * (long)height;
         int step = area >= 1000000L ? 8 : 4;
         int max = 0;
         int dark = 0;
         int total = 0;

         for(int y = 0; y < height; y += step) {
            for(int x = 0; x < width; x += step) {
               int color = bitmap.getPixel(x, y);
               int r = color >> 16 & 255;
               int g = color >> 8 & 255;
               int b = color & 255;
               // Integer luma with 0.299/0.587/0.114 weights on the 0–255 channels; alpha is
               // ignored. RGB (20,10,5) gives (5980+5870+570)/1000 = 12, which is just above the
               // dark cutoff.
               int luma = (r * 299 + g * 587 + b * 114) / 1000;
               if (luma < 12) {
                  ++dark;
               }

               if (luma > max) {
                  max = luma;
               }

               ++total;
            }
         }

         if (total == 0) {
            return false;
         } else {
            double ratio = (double)dark / (double)total;
            // A frame counts as black when at least 99.5% of samples are below 12 and none is
            // brighter than 18. With 32,400 samples, up to 162 may lie between 12 and 18, but a
            // single sample at 19 makes it not black.
            return ratio >= 0.995 && max <= 18;
         }
      } else {
         return false;
      }
   }

   private final void saveProgress() {
      PlayerManager manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         return;
      }

      long totalDuration = manager.getDuration();
      manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         return;
      }

      long position = manager.getCurrentPosition();
      // Saves only when the player reports a positive duration and a non-negative position.
      if (totalDuration > 0L && position >= 0L) {
         this.saveProgressToServer(position, totalDuration);
      }

   }

   private final void saveProgressToServer(long position, long totalDuration) {
      SeriesEpisode episode = this.currentEpisode;
      if (episode != null) {
         String user = this.username;
         if (user != null) {
            // The key comes from EpisodeKeys.keyFor over the episode's ids, title, season and
            // number. restoreResumePosition rebuilds it from the same fields to read progress
            // back, so both calls must pass them identically.
            String key = EpisodeKeys.INSTANCE.keyFor(episode.getEpisodeId(), episode.getSeriesId(), episode.getTmdbId(), episode.getTitle(), episode.getSeasonNumber(), episode.getEpisodeNumber());
            EpisodeProgressManager progress = this.progressManager;
            if (progress == null) {
               Intrinsics.throwUninitializedPropertyAccessException("progressManager");
               return;
            }

            progress.saveProgress(episode.getEpisodeId(), episode.getSeriesId(), key, user, position, totalDuration, episode.getSeasonNumber(), episode.getEpisodeNumber(), episode.getTitle(), this.seriesTitle);
         }
      }

   }

   private final void refreshProgress() {
      PlayerManager manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      } else {
         long duration = manager.getDuration();
         manager = this.playerManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         } else {
            long position = manager.getCurrentPosition();
            if (duration > 0L) {
               SeekBar bar = this.seekBar;
               if (bar == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                  return;
               }

               Integer barMax = bar.getMax();
               if (barMax <= 0) {
                  barMax = null;
               }

               int max;
               if (barMax != null) {
                  max = barMax;
               } else {
                  max = 100;
               }

               // Inverse of the seek mapping: 900,000 ms of 3,600,000 ms on a 0–100 bar sets
               // progress 25. coerceIn keeps the value within 0..max if the position runs past the
               // duration.
               int seekProgress = RangesKt.coerceIn((int)((long)max * position / duration), 0, max);
               bar = this.seekBar;
               if (bar == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                  return;
               }

               bar.setProgress(seekProgress);
               this.setCurrentTimeLabel(position);
               TextView totalLabel = this.txtTotalTime;
               if (totalLabel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtTotalTime");
                  return;
               }

               CharSequence totalText = totalLabel.getText();
               // Fills the total label when it is empty or still reads 00:00. That is the text
               // updateTotalTimeLabel writes when onPlayerReady saw no duration yet.
               if (totalText != null && totalText.length() != 0) {
                  totalLabel = this.txtTotalTime;
                  if (totalLabel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("txtTotalTime");
                     return;
                  }

                  if (Intrinsics.areEqual(totalLabel.getText(), "00:00")) {
                     this.updateTotalTimeLabel(duration);
                  }
               } else {
                  this.updateTotalTimeLabel(duration);
               }

               // Saves during the first second of each 5-second block of position. With one tick
               // per second this is about once per 5 s: 10,350 ms saves (350 < 1000), 11,350 ms
               // does not. How many ticks land in a block depends on timing.
               if (position > 0L && position % 5000L < 1000L) {
                  this.saveProgressToServer(position, duration);
               }

            }
         }
      }
   }

   private final void setCurrentTimeLabel(long positionMs) {
      TextView label = this.txtCurrentTime;
      if (label == null) {
         Intrinsics.throwUninitializedPropertyAccessException("txtCurrentTime");
      } else {
         label.setText(this.formatTime(positionMs));
      }
   }

   private final void updateTotalTimeLabel(long durationMs) {
      TextView label = this.txtTotalTime;
      if (durationMs > 0L) {
         if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtTotalTime");
            return;
         }

         label.setText(this.formatTime(durationMs));
      } else {
         if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtTotalTime");
            return;
         }

         label.setText("00:00");
      }
   }

   private final String formatTime(long milliseconds) {
      // Truncates to whole seconds and drops the hour field under an hour. 3,725,000 ms gives
      // 01:02:05, and 65,400 ms gives 01:05.
      long totalSeconds = milliseconds / 1000L;
      long hours = totalSeconds / 3600L;
      long minutes = totalSeconds % 3600L / 60L;
      long seconds = totalSeconds % 60L;
      if (hours > 0L) {
         return String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
      } else {
         return String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));
      }
   }

   private final void playPreviousEpisode() {
      if (this.currentIndex > 0) {
         this.playEpisodeAt(this.currentIndex - 1);
         this.resetHideTimer();
      } else {
         Toast.makeText(this, "Este é o primeiro episódio", 0).show();
      }

   }

   private final void playNextEpisode() {
      // With an empty list, size()-1 is -1, so this branch never loads anything.
      if (this.currentIndex < this.episodes.size() - 1) {
         this.playEpisodeAt(this.currentIndex + 1);
         this.resetHideTimer();
      } else {
         Toast.makeText(this, "Este é o último episódio", 0).show();
      }

   }

   private final void playEpisodeAt(int index) {
      if (index >= 0 && index < this.episodes.size()) {
         // Saves the outgoing episode before currentEpisode changes, because saveProgressToServer
         // reads the episode from that field.
         this.saveProgress();
         this.currentIndex = index;
         this.currentEpisode = (SeriesEpisode)this.episodes.get(index);
         this.lastResumedEpisodeId = null;
         // With the start position and resume marker cleared, the new episode resumes from saved
         // progress when the player reports ready.
         this.startPositionMs = null;
         this.seeking = false;
         this.startPlayback();
         this.updateTitleLabel();
         this.updateNavButtons();
      }

   }

   private final void updateTitleLabel() {
      SeriesEpisode episode = this.currentEpisode;
      if (episode != null) {
         TextView label = this.txtEpisodeTitle;
         if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtEpisodeTitle");
            return;
         }

         label.setText(this.seriesTitle + " - " + episode.getEpisodeCode());
      }

   }

   private final void updateNavButtons() {
      ImageButton button = this.btnPreviousEpisode;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnPreviousEpisode");
         return;
      }

      // Disabled buttons also drop to half alpha. In a 10-episode list, index 0 dims previous and
      // index 9 dims next.
      button.setEnabled(this.currentIndex > 0);
      button = this.btnPreviousEpisode;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnPreviousEpisode");
         return;
      }

      float alpha;
      if (this.currentIndex > 0) {
         alpha = 1.0F;
      } else {
         alpha = 0.5F;
      }

      button.setAlpha(alpha);
      button = this.btnNextEpisode;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnNextEpisode");
         return;
      }

      button.setEnabled(this.currentIndex < this.episodes.size() - 1);
      button = this.btnNextEpisode;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnNextEpisode");
      } else {
         if (this.currentIndex < this.episodes.size() - 1) {
            alpha = 1.0F;
         } else {
            alpha = 0.5F;
         }

         button.setAlpha(alpha);
      }
   }

   private final void togglePlayPause() {
      PlayerManager manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      } else {
         boolean playing = manager.isPlaying();
         manager = this.playerManager;
         ImageButton playPause;
         // Pausing sets seeking so the ticks skip refresh. Resuming clears it and restarts the
         // progress loop. The icon shows the next available action: play while paused.
         if (playing) {
            if (manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
               return;
            }

            manager.pausePlayback();
            playPause = this.btnPlayPause;
            if (playPause == null) {
               Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
               return;
            }

            playPause.setImageResource(ResourceIds.Drawable.ic_play);
            this.seeking = true;
         } else {
            if (manager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerManager");
               return;
            }

            manager.resume();
            playPause = this.btnPlayPause;
            if (playPause == null) {
               Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
               return;
            }

            playPause.setImageResource(ResourceIds.Drawable.ic_pause);
            this.seeking = false;
            this.scheduleProgressUpdate();
         }

      }
   }

   private final void seekBackward() {
      PlayerManager manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      } else {
         // A toast confirms each jump. The hide delay restarts only if the controls are shown, so
         // a seek with hidden controls keeps them hidden.
         manager.seekBack(10L);
         this.showToast("Retrocedeu 10s");
         if (this.controlsVisible) {
            this.resetHideTimer();
         }

      }
   }

   private final void seekForward() {
      PlayerManager manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      } else {
         manager.seekForward(10L);
         this.showToast("Avançou 10s");
         if (this.controlsVisible) {
            this.resetHideTimer();
         }

      }
   }

   private final void scheduleProgressUpdate() {
      // Removing before posting keeps a single loop, even though onResume, play, togglePlayPause
      // and onPlayerReady all call this.
      this.uiHandler.removeCallbacks(this.progressRunnable);
      this.uiHandler.post(this.progressRunnable);
   }

   private final void cancelProgressUpdate() {
      this.uiHandler.removeCallbacks(this.progressRunnable);
   }

   private final void showAudioTrackDialog() {
      PlayerManager manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      } else {
         // getPlayer may return null. The dialog needs a live player to list the current tracks.
         ExoPlayer player = manager.getPlayer();
         if (player == null) {
            Toast.makeText(this, "Player não inicializado", 0).show();
         } else {
            Tracks trackInfo = player.getCurrentTracks();
            ArrayList audioTracks = new ArrayList();
            ArrayList trackGroups = new ArrayList();
            List selectableGroups = trackGroups;
            Iterator iterator = trackInfo.getGroups().iterator();
            int selectedIndex = -1;

            while(iterator.hasNext()) {
               Tracks.Group group = (Tracks.Group)iterator.next();
               // Type 1 is C.TRACK_TYPE_AUDIO. isSupported(false) leaves out groups that exceed
               // the device's capabilities.
               if (group.getMediaTrackGroup().type == 1 && group.isSupported(false)) {
                  int length = group.length;

                  // One entry per format, each mapped to its group; the entries of a group follow
                  // one another, so an entry's place among them is its track index.
                  for(int i = 0; i < length; ++i) {
                     Format format = group.getTrackFormat(i);
                     String language = format.language;
                     String label;
                     if (language != null && !language.equals("und")) {
                        label = "Áudio: " + format.language + " (" + format.sampleRate + "Hz)";
                     } else {
                        // Tracks without a usable language are numbered by list position, so the
                        // third entry at 48000 Hz reads Áudio 3 (48000Hz).
                        label = "Áudio " + (audioTracks.size() + 1) + " (" + format.sampleRate + "Hz)";
                     }

                     audioTracks.add(label);
                     trackGroups.add(group);
                     // The selected track's entry is checked. -1 leaves nothing checked.
                     if (group.isTrackSelected(i)) {
                        selectedIndex = audioTracks.size() - 1;
                     }
                  }
               }
            }

            if (audioTracks.isEmpty()) {
               Toast.makeText(this, "Nenhuma faixa de áudio disponível", 0).show();
            } else {
               AlertDialog.Builder builder = new AlertDialog.Builder(this);
               builder.setTitle("Selecionar Faixa de Áudio");
               // Dialog positions line up with audioTracks and trackGroups, so
               // onAudioTrackSelected can find the group by which.
               builder.setSingleChoiceItems((CharSequence[])audioTracks.toArray(new String[0]), selectedIndex, (dialog, which) -> onAudioTrackSelected(this, selectableGroups, dialog, which));
               builder.setNegativeButton("Cancelar", (dialog, which) -> dismissAudioDialog(dialog, which));
               builder.show();
            }
         }
      }
   }

   private final void showSubtitleDialog() {
      PlayerManager manager = this.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
      } else {
         ExoPlayer player = manager.getPlayer();
         if (player == null) {
            Toast.makeText(this, "Player não inicializado", 0).show();
         } else {
            Tracks trackInfo = player.getCurrentTracks();
            ArrayList subtitleNames = new ArrayList();
            ArrayList subtitleTracks = new ArrayList();
            List selectableTracks = subtitleTracks;
            // Entry 0 is the disable option, so every later dialog entry sits one place after its
            // group in subtitleTracks.
            subtitleNames.add("Desabilitar Legendas");
            Iterator iterator = trackInfo.getGroups().iterator();
            int selectedIndex = -1;

            while(iterator.hasNext()) {
               Tracks.Group group = (Tracks.Group)iterator.next();
               // Type 3 is C.TRACK_TYPE_TEXT. It is filtered the same way as audio.
               if (group.getMediaTrackGroup().type == 3 && group.isSupported(false)) {
                  int length = group.length;

                  for(int i = 0; i < length; ++i) {
                     Format format = group.getTrackFormat(i);
                     String language = format.language;
                     String label;
                     if (language != null && !language.equals("und")) {
                        label = Intrinsics.stringPlus("Legenda: ", format.language);
                     } else {
                        // Numbering uses the size before adding, which already counts the disable
                        // entry, so the first unnamed track reads Legenda 1.
                        label = "Legenda " + subtitleNames.size();
                     }

                     subtitleNames.add(label);
                     subtitleTracks.add(group);
                     if (group.isTrackSelected(i)) {
                        selectedIndex = subtitleNames.size() - 1;
                     }
                  }
               }
            }

            // Unlike audio, this dialog opens even with no subtitle tracks, offering only the
            // disable entry.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Selecionar Legendas");
            builder.setSingleChoiceItems((CharSequence[])subtitleNames.toArray(new String[0]), selectedIndex, (dialog, which) -> onSubtitleSelected(this, selectableTracks, dialog, which));
            builder.setNegativeButton("Cancelar", (dialog, which) -> dismissSubtitleDialog(dialog, which));
            builder.show();
         }
      }
   }

   private final void toggleResizeMode() {
      // Advances before applying: from index 3 it wraps to 0 and applies resizeModes[0].
      this.resizeModeIndex = (this.resizeModeIndex + 1) % this.resizeModes.length;
      PlayerView videoView = this.playerView;
      if (videoView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerView");
      } else {
         videoView.setResizeMode(this.resizeModes[this.resizeModeIndex]);
      }
   }

   private final void onBackAction() {
      // Back first only hides visible controls. A press with them hidden saves progress and
      // finishes.
      if (this.controlsVisible) {
         this.hideControlsNow();
      } else {
         this.saveProgress();
         this.finish();
      }

   }

   private final void showControls() {
      ConstraintLayout layout = this.controlsLayout;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("controlsLayout");
         return;
      }

      // 0 is View.VISIBLE. Focus goes to play/pause unless the seek bar already holds it, and the
      // hide delay restarts.
      layout.setVisibility(0);
      this.controlsVisible = true;
      SeekBar bar = this.seekBar;
      if (bar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("seekBar");
         return;
      }

      if (!bar.hasFocus()) {
         ImageButton playPause = this.btnPlayPause;
         if (playPause == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
            return;
         }

         playPause.requestFocus();
      }

      this.resetHideTimer();
   }

   private final void hideControlsNow() {
      ConstraintLayout layout = this.controlsLayout;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("controlsLayout");
         return;
      }

      // 8 is View.GONE. Any pending auto-hide is also cancelled.
      layout.setVisibility(8);
      this.controlsVisible = false;
      this.cancelHide();
   }

   private final void resetHideTimer() {
      this.cancelHide();
      this.mainHandler.postDelayed(this.hideControlsRunnable, this.AUTO_HIDE_DELAY_MS);
   }

   private final void cancelHide() {
      this.mainHandler.removeCallbacks(this.hideControlsRunnable);
   }

   private final void saveRecentSeries() {
      // Keeps a newest-first list of up to 20 series ids, as a JSON string array, in preferences
      // named recent_series_ plus the user. The user is default when UserSessionHolder reports
      // none.
      if (this.seriesId > 0L) {
         String user = UserSessionHolder.INSTANCE.currentUser(this);
         if (user == null) {
            user = "default";
         }

         String recentKey = "recent_series_".concat(user);
         SharedPreferences prefs = this.getSharedPreferences(recentKey, 0);
         Gson gson = new Gson();
         Type type = (new RecentIdsType()).getType();
         String stored = prefs.getString("recent_series_ids", "[]");
         String recentSeriesJson = stored;
         if (stored == null) {
            recentSeriesJson = "[]";
         }

         List recentSeries;
         try {
            // Unparseable JSON, or JSON null, falls back to an empty list, so a bad stored value
            // resets the history instead of breaking playback.
            recentSeries = (List)gson.fromJson(recentSeriesJson, type);
            if (recentSeries == null) {
               recentSeries = new ArrayList();
            }
         } catch (Exception e) {
            e.getMessage();
            recentSeries = new ArrayList();
         }

         String seriesIdText = String.valueOf(this.seriesId);
         // Removing then inserting at 0 moves an existing id to the front without duplicates: [7,
         // 3, 9] with id 3 becomes [3, 7, 9].
         recentSeries.remove(seriesIdText);
         recentSeries.add(0, seriesIdText);

         // Drops entries from the end, the oldest, until 20 remain.
         while(recentSeries.size() > 20) {
            recentSeries.remove(recentSeries.size() - 1);
         }

         prefs.edit().putString("recent_series_ids", gson.toJson(recentSeries)).apply();
      }
   }

   private final void showUnsupportedOnce(String message) {
      // The flag is set before posting, so the player-error path and the black-frame path together
      // show at most one dialog.
      if (!this.errorShown) {
         this.errorShown = true;
         this.runOnUiThread(() -> showUnsupportedDialog(this, message));
      }
   }

   private final void showToast(String message) {
      Toast.makeText(this, message, 0).show();
   }

   public static void showUnsupportedDialog(SeriesVideoPlayerActivity activity, String message) {
      // Skipped if the activity is already finishing or destroyed. Any dismissal, including
      // cancel, finishes the activity; OK dismisses and finishes as well.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
         new AlertDialog.Builder(activity).setTitle("Formato não suportado").setMessage(message).setCancelable(true)
                 .setPositiveButton("OK", (dialog, which) -> onUnsupportedExit(activity, dialog, which))
                 .setOnDismissListener(dialog -> finishOnDismiss(activity, dialog)).show();
      }
   }

   public static void finishOnDismiss(SeriesVideoPlayerActivity activity, DialogInterface dialog) {
      activity.finish();
   }

   public static void onUnsupportedExit(SeriesVideoPlayerActivity activity, DialogInterface dialog, int which) {
      dialog.dismiss();
      activity.finish();
   }

   public static void dismissAudioDialog(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   public static void dismissSubtitleDialog(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   public static void onAudioTrackSelected(SeriesVideoPlayerActivity activity, List tracks, DialogInterface dialog, int which) {
      PlayerManager manager = activity.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         return;
      }

      // With list [A, A, B, B, B], which = 3 finds B first at index 2, so track 1 of group B is
      // selected.
      manager.selectAudioTrack((Tracks.Group)tracks.get(which), which - tracks.indexOf(tracks.get(which)));
      Toast.makeText(activity, "Faixa de áudio alterada", 0).show();
      dialog.dismiss();
   }

   public static void onSubtitleSelected(SeriesVideoPlayerActivity activity, List tracks, DialogInterface dialog, int which) {
      // Entry 0 disables text. Other entries shift down by one before the same offset lookup:
      // which = 2 with list [A, A] selects track 1 of A.
      if (which == 0) {
         PlayerManager manager = activity.playerManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            return;
         }

         manager.disableTextTrack();
         Toast.makeText(activity, "Legendas desabilitadas", 0).show();
      } else {
         PlayerManager manager = activity.playerManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            return;
         }

         manager.overrideTrackSelection((Tracks.Group)tracks.get(which - 1), which - 1 - tracks.indexOf(tracks.get(which - 1)));
         Toast.makeText(activity, "Faixa de legenda alterada", 0).show();
      }

      dialog.dismiss();
   }

   public static void onPlayerViewClick(SeriesVideoPlayerActivity activity, View view) {
      if (activity.controlsVisible) {
         activity.hideControlsNow();
      } else {
         activity.showControls();
      }

   }

   public static void onAudioClick(SeriesVideoPlayerActivity activity, View view) {
      activity.showAudioTrackDialog();
      activity.resetHideTimer();
   }

   public static void onSubtitlesClick(SeriesVideoPlayerActivity activity, View view) {
      activity.showSubtitleDialog();
      activity.resetHideTimer();
   }

   public static void onAspectClick(SeriesVideoPlayerActivity activity, View view) {
      activity.toggleResizeMode();
      activity.resetHideTimer();
   }

   public static void onBackClick(SeriesVideoPlayerActivity activity, View view) {
      // The on-screen back button finishes directly, without onBackAction's save; onPause and
      // onDestroy still save progress.
      activity.finish();
   }

   public static void onPlayPauseClick(SeriesVideoPlayerActivity activity, View view) {
      activity.togglePlayPause();
      if (activity.controlsVisible) {
         activity.resetHideTimer();
      }

   }

   public static void onRewindClick(SeriesVideoPlayerActivity activity, View view) {
      activity.seekBackward();
   }

   public static void onFastForwardClick(SeriesVideoPlayerActivity activity, View view) {
      activity.seekForward();
   }

   public static void onPreviousClick(SeriesVideoPlayerActivity activity, View view) {
      activity.playPreviousEpisode();
      activity.resetHideTimer();
   }

   public static void onNextClick(SeriesVideoPlayerActivity activity, View view) {
      activity.playNextEpisode();
      activity.resetHideTimer();
   }

   public static void onButtonFocusChanged(SeriesVideoPlayerActivity activity, View view, boolean hasFocus) {
      // Losing focus does nothing. Gaining it shows hidden controls or extends the hide delay.
      if (hasFocus) {
         if (!activity.controlsVisible) {
            activity.showControls();
         } else {
            activity.resetHideTimer();
         }
      }

   }

   public static void onSeekFocusChanged(SeriesVideoPlayerActivity activity, View view, boolean hasFocus) {
      if (hasFocus) {
         if (!activity.controlsVisible) {
            activity.showControls();
         } else {
            activity.resetHideTimer();
         }
      }

   }

   public static Unit onPlayerReady(SeriesVideoPlayerActivity activity) {
      // The resume seek runs first, then the UI switches to playing: pause icon, progress loop and
      // total time. The focus request is posted so it runs after this callback returns.
      activity.restoreResumePosition();
      ImageButton playPause = activity.btnPlayPause;
      if (playPause == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
         return null;
      }

      playPause.setImageResource(ResourceIds.Drawable.ic_pause);
      activity.seeking = false;
      activity.scheduleProgressUpdate();
      PlayerManager manager = activity.playerManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerManager");
         return null;
      }

      activity.updateTotalTimeLabel(manager.getDuration());
      SeekBar bar = activity.seekBar;
      if (bar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("seekBar");
         return null;
      }

      if (!bar.hasFocus()) {
         playPause = activity.btnPlayPause;
         if (playPause == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
            return null;
         }

         playPause.post(() -> focusPlayPause(activity));
      }

      activity.resetHideTimer();
      return Unit.INSTANCE;
   }

   public static void focusPlayPause(SeriesVideoPlayerActivity activity) {
      ImageButton playPause = activity.btnPlayPause;
      if (playPause == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnPlayPause");
         return;
      }

      playPause.requestFocus();
   }

   public static Unit onPlayerError(SeriesVideoPlayerActivity activity, String error) {
      // Errors whose text contains nao suport, in any case, are treated as unsupported format:
      // playback stops and the one-time exit dialog appears. Any other error only shows a toast
      // and leaves the player as it is.
      if (StringsKt.contains(error, "nao suport", true)) {
         PlayerManager manager = activity.playerManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            return null;
         }

         manager.stopPlayback();
         activity.showUnsupportedOnce(error);
      } else {
         Toast.makeText(activity, "Erro na reprodução: ".concat(error), 0).show();
      }

      return Unit.INSTANCE;
   }

   public static Unit onBufferingChanged(boolean buffering) {
      return Unit.INSTANCE;
   }

   public static Unit onPlaybackEnded(SeriesVideoPlayerActivity activity) {
      // Advancing is moved onto the UI thread, because switching episodes updates views.
      activity.runOnUiThread(() -> playNextFromUi(activity));
      return Unit.INSTANCE;
   }

   public static Unit onVideoSizeChanged(SeriesVideoPlayerActivity activity, int width, int height) {
      // Every size report may schedule a check. scheduleFormatCheck ignores it when one is pending
      // or the check is already done.
      activity.videoWidth = width;
      activity.videoHeight = height;
      activity.scheduleFormatCheck();
      return Unit.INSTANCE;
   }

   public static Unit onFirstFrameCaptured(SeriesVideoPlayerActivity activity, Bitmap bitmap) {
      // A missing capture counts as a pass. A non-black frame ends the check, while a black one is
      // captured again 700 ms later, so playback stops only when two captures are both black.
      if (bitmap == null) {
         activity.frameCheckDone = true;
         return Unit.INSTANCE;
      }

      if (!activity.isBlackFrame(bitmap)) {
         activity.frameCheckDone = true;
         return Unit.INSTANCE;
      }

      activity.frameHandler.postDelayed(() -> recheckFrame(activity), 700L);
      return Unit.INSTANCE;
   }

   public static void recheckFrame(SeriesVideoPlayerActivity activity) {
      activity.captureFrame(bitmap -> onSecondFrameCaptured(activity, bitmap));
   }

   public static Unit onSecondFrameCaptured(SeriesVideoPlayerActivity activity, Bitmap bitmap) {
      if (bitmap == null) {
         activity.frameCheckDone = true;
         return Unit.INSTANCE;
      }

      // Ends the check either way. Only a second black frame stops playback and shows the dialog.
      boolean unsupported = activity.isBlackFrame(bitmap);
      activity.frameCheckDone = true;
      if (unsupported) {
         PlayerManager manager = activity.playerManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerManager");
            return null;
         }

         manager.stopPlayback();
         activity.showUnsupportedOnce("Formato de video nao suportado pelo aparelho");
      }

      return Unit.INSTANCE;
   }

   public static void onPixelCopyFinished(Function1<? super Bitmap, Unit> callback, Bitmap bitmap, int copyResult) {
      // Any other result passes null.
      if (copyResult == PixelCopy.SUCCESS) {
         callback.invoke(bitmap);
         return;
      }

      callback.invoke(null);
   }

   public static void playNextFromUi(SeriesVideoPlayerActivity activity) {
      activity.playNextOrFinish();
   }

   private final void playNextOrFinish() {
      // At the last episode nothing new loads: progress is saved, a toast is shown and the
      // activity stays open.
      if (this.currentIndex < this.episodes.size() - 1) {
         this.playNextEpisode();
      } else {
         this.saveProgress();
         Toast.makeText(this, "Este foi o último episódio", 0).show();
      }

   }

   private final void restoreResumePosition() {
      SeriesEpisode episode = this.currentEpisode;
      if (episode != null) {
         String user = this.username;
         if (user != null) {
            // Runs at most once per load, guarded by lastResumedEpisodeId.
            if (!Intrinsics.areEqual(this.lastResumedEpisodeId, episode.getEpisodeId())) {
               Long start = this.startPositionMs;
               // An explicit start position wins over saved progress and is consumed. Zero or a
               // negative value seeks to the start.
               if (start != null) {
                  long position = start;
                  if (position < 0L) {
                     position = 0L;
                  }

                  PlayerManager manager = this.playerManager;
                  if (position > 0L) {
                     if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                        return;
                     }

                     manager.seekTo(position);
                     this.formatTime(position);
                  } else {
                     if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                        return;
                     }

                     manager.seekTo(0L);
                  }

                  this.lastResumedEpisodeId = episode.getEpisodeId();
                  this.startPositionMs = null;
               } else {
                  String key = EpisodeKeys.INSTANCE.keyFor(episode.getEpisodeId(), episode.getSeriesId(), episode.getTmdbId(), episode.getTitle(), episode.getSeasonNumber(), episode.getEpisodeNumber());
                  EpisodeProgressManager progress = this.progressManager;
                  if (progress == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("progressManager");
                     return;
                  }

                  // Saved progress is used only if it is not marked completed and is past 5,000
                  // ms. A saved 4,000 ms plays from the current position, while 125,000 ms resumes
                  // at 02:05.
                  EpisodeProgressManager.EpisodeProgress saved = progress.getProgress(episode.getEpisodeId(), user, key);
                  if (saved != null && !saved.isCompleted()) {
                     long savedPosition = saved.getCurrentPosition();
                     if (savedPosition > 5000L) {
                        PlayerManager manager = this.playerManager;
                        if (manager == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("playerManager");
                           return;
                        }

                        manager.seekTo(savedPosition);
                        this.formatTime(savedPosition);
                     }
                  }

                  // Marked as resumed even when no seek happened, so a later ready callback for
                  // this episode does not jump to saved progress.
                  this.lastResumedEpisodeId = episode.getEpisodeId();
               }
            }

         }
      }
   }

   /**
    * Holds no members; callers use the activity's static EXTRA_ fields directly.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
