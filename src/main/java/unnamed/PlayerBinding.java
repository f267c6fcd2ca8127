/*
 * Gives typed access to the views of the player layout: image buttons, text views, a seek bar,
 * containers and a media3 PlayerView. inflate inflates the layout without attaching it, adds it to
 * the parent on request, and passes the root to bind. bind resolves seventeen child ids one after
 * another and builds an instance only when every one is found; otherwise it reports the first
 * missing id and throws NullPointerException. A built instance exposes each view as a final field
 * and returns the FrameLayout root from getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.fenriren.zyon.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlayerBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   /**
    * Fields are public and final: callers read views straight off the binding, and a binding never
    * swaps a view once bind has built it.
    */
   @NonNull
   public final LinearLayout bottomControls;
   @NonNull
   public final ImageButton btnAspectRatio;
   @NonNull
   public final ImageButton btnAudioTrack;
   @NonNull
   public final ImageButton btnBack;
   /**
    * Bound to the view with id btn_fast_forward.
    */
   @NonNull
   public final ImageButton btnForward;
   @NonNull
   public final ImageButton btnNextEpisode;
   @NonNull
   public final ImageButton btnPlayPause;
   @NonNull
   public final ImageButton btnPreviousEpisode;
   @NonNull
   public final ImageButton btnRewind;
   @NonNull
   public final ImageButton btnSubtitles;
   @NonNull
   public final LinearLayout centerControls;
   /**
    * Bound to the view with id controls_layout.
    */
   @NonNull
   public final ConstraintLayout controlsContainer;
   @NonNull
   public final PlayerView playerView;
   @NonNull
   public final SeekBar seekBar;
   @NonNull
   public final TextView txtCurrentTime;
   @NonNull
   public final TextView txtEpisodeTitle;
   @NonNull
   public final TextView txtTotalTime;

   /**
    * Reachable only through bind, which null-checks every view before calling; the body just
    * stores references.
    */
   private PlayerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomControls, @NonNull ImageButton btnAspectRatio, @NonNull ImageButton btnAudioTrack, @NonNull ImageButton btnBack, @NonNull ImageButton btnFastForward, @NonNull ImageButton btnNextEpisode, @NonNull ImageButton btnPlayPause, @NonNull ImageButton btnPreviousEpisode, @NonNull ImageButton btnRewind, @NonNull ImageButton btnSubtitles, @NonNull LinearLayout centerControls, @NonNull ConstraintLayout controlsLayout, @NonNull PlayerView playerView, @NonNull SeekBar seekBar, @NonNull TextView txtCurrentTime, @NonNull TextView txtEpisodeTitle, @NonNull TextView txtTotalTime) {
      this.rootView = rootView;
      this.bottomControls = bottomControls;
      this.btnAspectRatio = btnAspectRatio;
      this.btnAudioTrack = btnAudioTrack;
      this.btnBack = btnBack;
      this.btnForward = btnFastForward;
      this.btnNextEpisode = btnNextEpisode;
      this.btnPlayPause = btnPlayPause;
      this.btnPreviousEpisode = btnPreviousEpisode;
      this.btnRewind = btnRewind;
      this.btnSubtitles = btnSubtitles;
      this.centerControls = centerControls;
      this.controlsContainer = controlsLayout;
      this.playerView = playerView;
      this.seekBar = seekBar;
      this.txtCurrentTime = txtCurrentTime;
      this.txtEpisodeTitle = txtEpisodeTitle;
      this.txtTotalTime = txtTotalTime;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PlayerBinding bind(@NonNull View rootView) {
      // id always holds the most recent id looked up, which is how the error path names the failed
      // view. Example: bottom_controls through seek_bar are found and txt_current_time is missing,
      // so id is R.id.txt_current_time when control reaches the error path, and the two later ids
      // are never checked.
      int id = R.id.bottom_controls;
      LinearLayout bottomControls = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (bottomControls != null) {
         id = R.id.btn_aspect_ratio;
         ImageButton btnAspectRatio = (ImageButton)ViewBindings.findChildViewById(rootView, id);
         if (btnAspectRatio != null) {
            id = R.id.btn_audio_track;
            ImageButton btnAudioTrack = (ImageButton)ViewBindings.findChildViewById(rootView, id);
            if (btnAudioTrack != null) {
               id = R.id.btn_back;
               ImageButton btnBack = (ImageButton)ViewBindings.findChildViewById(rootView, id);
               if (btnBack != null) {
                  id = R.id.btn_fast_forward;
                  ImageButton btnForward = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                  if (btnForward != null) {
                     id = R.id.btn_next_episode;
                     ImageButton btnNextEpisode = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                     if (btnNextEpisode != null) {
                        id = R.id.btn_play_pause;
                        ImageButton btnPlayPause = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                        if (btnPlayPause != null) {
                           id = R.id.btn_previous_episode;
                           ImageButton btnPreviousEpisode = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                           if (btnPreviousEpisode != null) {
                              id = R.id.btn_rewind;
                              ImageButton btnRewind = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                              if (btnRewind != null) {
                                 id = R.id.btn_subtitles;
                                 ImageButton btnSubtitles = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                                 if (btnSubtitles != null) {
                                    id = R.id.center_controls;
                                    LinearLayout centerControls = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (centerControls != null) {
                                       id = R.id.controls_layout;
                                       ConstraintLayout controlsContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                       if (controlsContainer != null) {
                                          id = R.id.player_view;
                                          PlayerView playerView = (PlayerView)ViewBindings.findChildViewById(rootView, id);
                                          if (playerView != null) {
                                             id = R.id.seek_bar;
                                             SeekBar seekBar = (SeekBar)ViewBindings.findChildViewById(rootView, id);
                                             if (seekBar != null) {
                                                id = R.id.txt_current_time;
                                                TextView txtCurrentTime = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (txtCurrentTime != null) {
                                                   id = R.id.txt_episode_title;
                                                   TextView txtEpisodeTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                   if (txtEpisodeTitle != null) {
                                                      id = R.id.txt_total_time;
                                                      TextView txtTotalTime = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                      if (txtTotalTime != null) {
                                                         // The root must itself be a FrameLayout, or this
                                                         // cast throws ClassCastException after all children
                                                         // were found.
                                                         return new PlayerBinding((FrameLayout)rootView, bottomControls, btnAspectRatio, btnAudioTrack, btnBack, btnForward, btnNextEpisode, btnPlayPause, btnPreviousEpisode, btnRewind, btnSubtitles, centerControls, controlsContainer, playerView, seekBar, txtCurrentTime, txtEpisodeTitle, txtTotalTime);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the package:type/name form, for example
      // com.fenriren.zyon:id/seek_bar.
      String missingId = rootView.getResources().getResourceName(id);
      // Reports the same message passed to the exception before throwing, so a caller catching the
      // exception does not stop the report.
      ErrorReporter.report("Missing required view with ID: ".concat(missingId));
      // Ends the method when any view is missing; bind has no path that returns null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand with no parent: the root is neither attached nor given parent layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflater from adding the root to parent and makes it return the
      // root view; parent, when present, still supplies layout params for the root.
      View root = inflater.inflate(R.layout.player, parent, false);
      if (attachToParent) {
         // Needs a non-null parent whenever attachToParent is true; addView is called on it
         // without a check.
         parent.addView(root);
      }

      // Attachment comes before bind, so a bind failure leaves the root already inside parent.
      return bind(root);
   }
}
