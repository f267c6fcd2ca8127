/*
 * Walks every tile from the first screen to each app screen on a 360 by 740 dp phone, using real
 * touch events and native drawing. Every visible control and non-empty text on each screen reached
 * must have a size and lie inside the window. The outer test starts a second JVM that runs the
 * nested Walk class through JUnitCore and passes only if that JVM exits with 0. Inside Walk, tap
 * dispatches down and up events to the root view and asserts that the view was pressed between
 * them. check recurses through the view tree and calls assertOnScreen on each qualifying view.
 */
package com.fenriren.zyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens on a phone of 360 by 740 dp, drawn for real: each way in from the first screen is
 * followed by touch, and on each screen reached every control and text shown has a size and lies
 * on the screen. Drawing takes Robolectric's native graphics, a sandbox of its own, and the JNI
 * stand-in binds to one sandbox a JVM, so the walk runs in a JVM of its own.
 */
public class PhoneTest {

    @Test
    public void everyWayInFromTheFirstScreenIsReachedByTouch() throws Exception {
        // The child uses this runtime's java binary, a 2 GB heap, the same native library path and
        // the surefire class path, falling back to java.class.path outside surefire.
        // Preinstrumented jars are switched off for the native graphics mode.
        Process walk = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-Xmx2g",
                "-Drobolectric.usePreinstrumentedJars=false", "-Djava.library.path=" + System.getProperty("java.library.path"),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                JUnitCore.class.getName(), Walk.class.getName()).redirectErrorStream(true).start();
        // Standard error is merged into this stream, and it is read to the end before waitFor, so
        // the child cannot stall on a full output pipe.
        String output = new String(walk.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The child's full output is the failure message, so a failed walk shows its report here.
        assertEquals(output, 0, walk.waitFor());
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp")
    public static class Walk extends AppTestBase {
        @Test
        public void everyWayIn() throws Exception {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The first screen gets three seconds to move on to the login screen by itself.
            settle(3000);
            Activity login = shown(main, LoginActivity.class);
            type(login, R.id.edtUsername, "demo");
            type(login, R.id.edtPassword, "demo123");
            tap(login.findViewById(R.id.btnLogin));
            // Login finishes its own activity when it succeeds, and this is allowed up to 30
            // seconds.
            waitFor(login::isFinishing, 30000);
            Activity home = shown(login, HomeActivity.class);

            // Each screen is opened from the same home activity, which stays the starting point
            // for every later tile.
            LiveActivity live = open(home, R.id.lyLive, LiveActivity.class);
            tap(row(live, R.id.recyclerChannel, "SBT HD"));
            check(live, "live playing");
            tap(live.findViewById(R.id.playerView));
            // A second tap on the player view is what brings up the fullscreen layout checked
            // next.
            tap(live.findViewById(R.id.playerView));
            check(live, "live fullscreen");
            // btnBack leaves fullscreen, so the catch-up button is on screen for the next tap.
            tap(live.findViewById(R.id.btnBack));
            tap(live.findViewById(R.id.btnCatchUp));
            check(live, "live guide");
            // Back closes the guide and returns to the channel lists before search is opened.
            live.getOnBackPressedDispatcher().onBackPressed();
            tap(row(live, R.id.recyclerCategory, "Pesquisar"));
            check(live, "live search");

            tap(row(live, R.id.recyclerCategory, "Adultos"));
            dialog("live password");

            Activity sports = open(home, R.id.lyEsporteCanais, SportActivity.class);
            RecyclerView matches = sports.findViewById(R.id.match_list);
            // The match list gets its adapter only after loading, so it is awaited before it is
            // checked.
            waitFor(() -> matches.getAdapter() != null, 10000);
            check(sports, "matches");
            tap(row(sports, R.id.match_list, "Flamengo"));
            dialog("channel picker");

            Activity movies = open(home, R.id.lyMovie, VodActivity.class);
            tap(row(movies, R.id.recyclerVod, "Silêncio no Vale"));
            check(movies, "movie chosen");
            // The first tap selects the movie, and a second tap on the same row opens the player.
            tap(row(movies, R.id.recyclerVod, "Silêncio no Vale"));
            shown(movies, VideoPlayerActivity.class);

            Activity series = open(home, R.id.lySeries, SeriesActivity.class);
            tap(row(series, R.id.recyclerSeries, "Cidade Sombria"));
            tap(row(series, R.id.recyclerSeries, "Cidade Sombria"));
            Activity info = shown(series, SeriesInfoActivity.class);
            tap(row(info, R.id.recyclerViewEpisodes, "S01E01"));
            shown(info, SeriesVideoPlayerActivity.class);

            open(home, R.id.lyNovelas, SeriesActivity.class);
            Activity kids = open(home, R.id.lyKids, KidsActivity.class);
            tap(kids.findViewById(R.id.button_favorites));
            open(home, R.id.lyAgenda, SportAgendaActivity.class);
            Activity search = open(home, R.id.lyPesquisa, GlobalSearchActivity.class);
            // Two letters are typed, and the results get two seconds to appear before the check.
            type(search, R.id.globalSearchEditText, "Ca");
            settle(2000);
            check(search, "search results");
            Activity accounts = open(home, R.id.lyChange, PlaylistActivity.class);
            tap(row(accounts, R.id.recycler_corpo, "Adicionar"));
            shown(accounts, LoginActivity.class);
            Activity settings = open(home, R.id.lySetting, SettingsActivity.class);
            // Each settings action opens a dialog, which is checked and then dismissed before the
            // next action is tapped.
            for (String action : new String[] {"Ordem dos canais", "Alterar senha do controle dos pais"}) {
                tap(row(settings, R.id.recycler_actions, action));
                dialog(action);
            }
            tap(home.findViewById(R.id.lyExit));
            dialog("exit");
        }

        /** Checks the dialog that the last touch opened, then closes it. */
        private static void dialog(String name) {
            // Only the latest dialog is checked, so this must follow right after the tap that
            // opened it.
            check(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
            ShadowDialog.getLatestDialog().dismiss();
        }

        /** Touches the tile and checks the screen that it started. */
        private <T extends Activity> T open(Activity from, int tile, Class<T> type) throws Exception {
            tap(from.findViewById(tile));
            return shown(from, type);
        }

        private <T extends Activity> T shown(Activity from, Class<T> type) throws Exception {
            // started returns the controller of the activity that from launched, and it must be of
            // the given type.
            T screen = started(from, type).get();
            settle(2000);
            check(screen, type.getSimpleName());
            return screen;
        }

        private static void type(Activity screen, int field, String text) throws Exception {
            // The field is tapped first, so it must be reachable by touch before text goes in.
            tap(screen.findViewById(field));
            ((EditText) screen.findViewById(field)).setText(text);
        }

        /** A finger's touch on the middle of the view, given to the window that shows it. */
        private static void tap(View view) throws Exception {
            // The view must lie inside the window before it is touched, otherwise the touch would
            // land somewhere else.
            assertOnScreen(view, "touch");
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The touch point is the view's centre in window coordinates. For example, a 200 by 48
            // view at 20,100 is touched at 120,124.
            float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // The event goes to the root view, so normal hit testing picks the receiver, and a
            // view covered by another one does not get the touch.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            run(200);
            // Between down and up the touched view must be pressed. Otherwise the touch went to
            // something else or the view ignores touch.
            assertTrue(describe(view) + " is not reached by a touch", view.isPressed());
            // The up event uses the same point and comes 200 ms after the down, so together they
            // form a tap rather than a long press.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y, 0));
            run(500);
        }

        private static void check(Activity screen, String name) {
            check(screen.getWindow().getDecorView(), name);
        }

        /**
         * Every control and text shown has a size and lies on the screen; list rows are checked where
         * in view. Robolectric lays no WebView out, so those are left out.
         */
        private static void check(View view, String name) {
            // Invisible or gone views are skipped together with all their children, and so are
            // WebViews with their subtrees.
            if (view.getVisibility() != View.VISIBLE || view instanceof WebView) return;
            // Only clickable views and TextViews with text need to be on screen. Empty containers
            // and decorative views are not checked.
            if (view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0) {
                assertOnScreen(view, name);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // In scrolling containers, only children whose top, bottom and right edge fall
                // inside the container are checked, because rows scrolled past the edge are not
                // expected to be on screen.
                boolean scrolls = group instanceof RecyclerView || group instanceof ScrollView;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (!scrolls || child.getTop() >= 0 && child.getBottom() <= group.getHeight() && child.getRight() <= group.getWidth()) {
                        check(child, name);
                    }
                }
            }
        }

        private static void assertOnScreen(View view, String screen) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View root = view.getRootView();
            String what = screen + ": " + describe(view) + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
            // The message holds the screen name, the view's class, id name and texts, and its
            // place and size.
            assertTrue(what + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            // The view must fit within the root view's bounds, with each edge checked.
            assertTrue(what + " is off the screen", at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        }

        private static String describe(View view) {
            String text = " " + visibleTexts(view);
            // The id name is added only for positive ids, because views without an id have no
            // resource entry to look up.
            return view.getClass().getSimpleName() + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "") + text;
        }
    }
}
