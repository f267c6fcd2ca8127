package com.fenriren.zyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import unnamed.DatabaseHelper;
import stubs.StubServers;
import unnamed.SessionCache;

/**
 * Every test runs in one Robolectric configuration (the JNI stand-in binds to one class loader)
 * against the stand-in servers, started once per sandbox on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServers servers;
    protected final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServers() throws Exception {
        if (servers == null) {
            servers = StubServers.start(0);
        }
    }

    /**
     * Each test is a new install in a new process: the session cache starts empty and the
     * process-wide singletons that hold the last application's preferences or files are dropped.
     */
    @Before
    public void resetProcessState() throws Exception {
        SessionCache.INSTANCE.cache(null);
        String[][] singletons = {{"unnamed.DatabaseHelper", "instance"}, {"unnamed.EpisodeProgressManager", "instance"}, {"unnamed.VodProgressManager", "instance"},
                {"unnamed.SeriesFavoriteManager", "INSTANCE"}, {"unnamed.WatchHistoryStore", "instance"},
                {"com.fenriren.zyon.sports.database.SportsDatabase", "instance"}};
        for (String[] singleton : singletons) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Runs the main looper for a while, its clock in step with real time, so that background work
     * can post its results back and delayed messages come due.
     */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    protected DatabaseHelper getDb() {
        return DatabaseHelper.getInstance(app);
    }

    /** Logs in through the login screen and waits until it hands over to the next one. */
    public static LoginActivity logIn(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtUsername)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing, 30000);
        return login;
    }

    /** Lets the screen's clock and the background work run until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper for that long, its clock moving with the real one. */
    public static void run(long millis) throws Exception {
        for (long spent = 0; spent < millis; spent += 20) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** Lets the player's clock run in steps, as the main looper does on a device. */
    public static void play(long millis) throws Exception {
        for (long done = 0; done < millis; done += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * Starts the player screen that the screen started, with its player's audio left out and its
     * media sought to the beginning before the screen handles any event of the player, then waits
     * until it plays. Robolectric's AudioTrack takes all the audio written to it at once, so an audio
     * clock runs ahead of the test's (up to the end of the stand-in media, which would move an
     * episode on); without audio the player keeps time by the test's clock.
     */
    public static <T extends Activity> ActivityController<T> startedPlaying(Activity from, Class<T> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).create();
        Player player = ((PlayerView) controller.get().findViewById(R.id.player_view)).getPlayer();
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build());
        player.seekTo(0);
        controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        waitFor(() -> player.isPlaying() && !player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_AUDIO), 10000);
        return controller;
    }

    public static void press(View view) throws Exception {
        view.performClick();
        run(300);
    }

    /** The activity that the screen started last, created with its intent. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The row of a list whose text views show text, scrolled into view. */
    public static View row(Activity screen, int listId, String text) {
        return row((RecyclerView) screen.findViewById(listId), text);
    }

    public static View row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && visibleTexts(holder.itemView).contains(text)) return holder.itemView;
        }
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    public static String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows in view, each taken from the row's view of that id. */
    public static List<String> rowTexts(Activity screen, int listId, int id) {
        RecyclerView list = screen.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(textOf(list.getChildAt(i), id));
        }
        return out;
    }

    public static List<String> channelNames(Activity live) {
        return rowTexts(live, R.id.recyclerChannel, R.id.channel_name);
    }

    public static List<String> seriesTitles(Activity series) {
        return rowTexts(series, R.id.recyclerSeries, R.id.tv_title);
    }

    /** The visible texts of a view and its children. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
