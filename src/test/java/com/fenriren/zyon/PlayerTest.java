/*
 * Tests the movie and episode players as the demo account on a landscape 960 by 540 dp display.
 * Movies start from the play options dialog and episodes from the series info list, and each test
 * reads the player from the screen's PlayerView to check the URL asked for, pausing, seeking,
 * saved progress and resuming. Episodes are checked to move on by button and at the end of the
 * file. A missing movie must show the player's error toast. A last test drives PlayerManager
 * directly to check turning subtitles off and choosing a track.
 */
package com.fenriren.zyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenriren.zyon.models.SeriesStream;
import com.fenriren.zyon.models.VodStream;
import com.fenriren.zyon.player.PlayerManager;
import com.google.gson.Gson;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import unnamed.DatabaseHelper;
import unnamed.EpisodeProgressManager;
import unnamed.VodDialogs;

/** The movie and episode players as a user reaches them, against the stand-ins. */
public class PlayerTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land");
        logIn("demo", "demo123");
    }

    @Test
    public void aMovieAsksTheStandInForItsFilePausesSeeksAndIsOfferedToResume() throws Exception {
        // The movie is read from the local database for the demo user by its id, and it must be
        // there for get(0) to succeed.
        VodStream movie = DatabaseHelper.Companion.getInstance(app).getVodStreams("demo", List.of("1001")).get(0);
        // A bare AppCompatActivity hosts the options dialog, so no app screen is needed to start
        // the player.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VodDialogs.INSTANCE.show(host, movie, "demo");
        ActivityController<VideoPlayerActivity> controller = startedPlaying(host, VideoPlayerActivity.class);
        VideoPlayerActivity screen = controller.get();
        Player player = player(screen);
        assertTrue(url(screen).startsWith(servers.portalBase("p1")));
        assertTrue(url(screen).endsWith("/movie/demo/demo123/1001.mp4"));
        assertEquals("A Última Fronteira", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        // The last watched movie is stored per user, in preferences named after the account.
        assertEquals("1001", app.getSharedPreferences("last_watched_demo", 0).getString("last_watched_movie_id", null));

        screen.findViewById(R.id.btn_play_pause).performClick();
        // Each press of the play/pause button flips playWhenReady, and the next press flips it
        // back.
        assertFalse(player.getPlayWhenReady());
        screen.findViewById(R.id.btn_play_pause).performClick();
        assertTrue(player.getPlayWhenReady());
        // Paused on screen and played again by the remote's key, the screen shows it playing.
        screen.findViewById(R.id.btn_play_pause).performClick();
        screen.onKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertTrue(player.getPlayWhenReady());
        ImageView playPause = screen.findViewById(R.id.btn_play_pause);
        // The icon is compared by the drawable resource it was created from, and the pause icon
        // means the player is playing.
        assertEquals(R.drawable.ic_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        long before = player.getCurrentPosition();
        screen.findViewById(R.id.btn_fast_forward).performClick();
        assertEquals("Avançou 10s", ShadowToast.getTextOfLatestToast());
        // Fast forward moves the position by at least 10 000 ms, and it is checked with >= because
        // playback may also advance.
        assertTrue(player.getCurrentPosition() >= before + 10000);
        play(2000);
        long watched = player.getCurrentPosition();
        // Leaving the screen saves where the movie stopped; the play options then offer it.
        controller.pause().stop().destroy();

        VodDialogs.INSTANCE.show(host, movie, "demo");
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = options.getListView();
        // The first option shows the saved position in whole seconds. For example, 12 345 ms
        // becomes 12 s, which formatElapsedTime shows as "00:12".
        assertEquals("Continuar de " + DateUtils.formatElapsedTime(watched / 1000), items.getItemAtPosition(0).toString());
        shadowOf(items).performItemClick(0);
        VideoPlayerActivity resumed = started(host, VideoPlayerActivity.class).get();
        waitFor(player(resumed)::isPlaying, 10000);
        // One second of slack is allowed below the saved position when playback resumes.
        assertTrue(player(resumed).getCurrentPosition() >= watched - 1000);
    }

    @Test
    public void anEpisodeAsksTheStandInForItsFileAndNextAndTheEndMoveOn() throws Exception {
        SeriesStream series = DatabaseHelper.Companion.getInstance(app).getSeriesByIds("demo", List.of("2001")).get(0);
        // The info screen gets the series as JSON under "extra_series_json", the same way the app
        // passes it.
        SeriesInfoActivity info = Robolectric.buildActivity(SeriesInfoActivity.class,
                new Intent().putExtra("extra_series_json", new Gson().toJson(series))).setup().get();
        RecyclerView episodes = info.findViewById(R.id.recyclerViewEpisodes);
        // The list must hold exactly three episodes, because the test later moves from the first
        // to the third.
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 3, 10000);
        click(episodes, 0);
        SeriesVideoPlayerActivity screen = startedPlaying(info, SeriesVideoPlayerActivity.class).get();
        Player player = player(screen);
        assertTrue(url(screen).startsWith(servers.portalBase("p1")));
        assertTrue(url(screen).endsWith("/series/demo/demo123/70011.mkv"));
        // Six seconds of playback let the saved progress checked below reach at least 5000 ms.
        play(6000);

        screen.findViewById(R.id.btn_next_episode).performClick();
        assertTrue(url(screen).endsWith("/series/demo/demo123/70012.mkv"));
        assertEquals("Cidade Sombria - S01E02", ((TextView) screen.findViewById(R.id.txt_episode_title)).getText().toString());
        // The first progress entry for the user must be the episode that was just left, with its
        // position saved when "next" was pressed.
        EpisodeProgressManager.EpisodeProgress saved = EpisodeProgressManager.getInstance(app).getAllProgress("demo").get(0);
        assertEquals("70011", saved.getEpisodeId());
        assertTrue(saved.getCurrentPosition() >= 5000);
        // The series id is stored inside one string of recent series ids, so a containment check
        // is used.
        assertTrue(app.getSharedPreferences("recent_series_demo", 0).getString("recent_series_ids", "").contains("2001"));

        // At the end of an episode the next one starts by itself.
        waitFor(player::isPlaying, 10000);
        // Seeking to half a second before the end lets the player reach the end, and the screen
        // then starts the third episode.
        player.seekTo(player.getDuration() - 500);
        waitFor(() -> url(screen).endsWith("/series/demo/demo123/70013.mkv"), 10000);
    }

    @Test
    public void aMovieTheServerLacksShowsThePlayersError() throws Exception {
        VodStream movie = DatabaseHelper.Companion.getInstance(app).getVodStreams("demo", List.of("1001")).get(0);
        Intent intent = new Intent(app, VideoPlayerActivity.class)
                .putExtra("vod_stream_json", new Gson().toJson(movie).replace("1001", "999999"));
        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The toast text is the screen's prefix plus the server's error message.
        waitFor(() -> "Erro na reprodução: Conteudo Indisponivel".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(url(screen).endsWith("/movie/demo/demo123/999999.mp4"));
    }

    @Test
    public void choosingATrackSelectsThatTrackAndSubtitlesCanComeBack() {
        PlayerManager manager = new PlayerManager(app);
        manager.attachPlayerView(new PlayerView(app));
        TrackGroup subtitles = new TrackGroup("text",
                new Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage("pt").build(),
                new Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage("en").build());
        manager.disableTextTrack();
        assertTrue(manager.getPlayer().getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
        // In media3, 4 is C.FORMAT_HANDLED, so both subtitle formats count as playable. The first
        // is selected, and index 1 ("en") is chosen.
        manager.overrideTrackSelection(new Tracks.Group(subtitles, false, new int[] {4, 4}, new boolean[] {true, false}), 1);
        TrackSelectionParameters chosen = manager.getPlayer().getTrackSelectionParameters();
        // Choosing a text track also turns text back on, after disableTextTrack had turned it off.
        assertFalse(chosen.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
        assertEquals(List.of(1), chosen.overrides.get(subtitles).trackIndices);
        // The player is reset at the end so it does not outlive this test.
        manager.resetPlayer();
    }

    // ---- helpers ----

    private static Player player(Activity screen) {
        // The players are read from the screen's PlayerView, so this depends on the screen
        // attaching its player to R.id.player_view.
        return ((PlayerView) screen.findViewById(R.id.player_view)).getPlayer();
    }

    private static String url(Activity screen) {
        Player player = player(screen);
        // An empty string stands for no loaded item, so callers can use startsWith and endsWith.
        return player.getCurrentMediaItem() == null ? "" : player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private static void click(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lays the row out. Without it,
        // findViewHolderForAdapterPosition may return null.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        // Idling after the click runs the work the click posted, such as starting the player
        // screen.
        ShadowLooper.idleMainLooper();
    }
}
