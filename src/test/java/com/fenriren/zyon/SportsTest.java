/*
 * Drives the sports screens after logging in as demo: SportActivity lists championships and their
 * matches, a match row opens a dialog of its channels, and a channel either hands off to
 * LiveActivity or shows a toast. Tests build SportActivity through open, which waits until the
 * match list has rows, and read each row's status label and score through rowState. The hand-off
 * is checked by reading the intent SportActivity started and building LiveActivity from that same
 * intent. SportAgendaActivity is checked only for the URL its WebView loads.
 */
package com.fenriren.zyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenriren.zyon.navigation.HorizonRegistry;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sports as a user reaches them after a login: matches, their channels, the agenda. */
public class SportsTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        logIn("demo", "demo123");
        // The screens that the login opened are not the ones these tests look for.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void sportsSyncsTheChampionshipsAndListsTheirMatchesWithStateAndScore() throws Exception {
        SportActivity sports = open();
        RecyclerView matches = sports.findViewById(R.id.match_list);
        // Six matches over the three championships below; an upcoming match gives an empty score
        // because rowState reads a hidden score as empty text.
        assertEquals(6, matches.getAdapter().getItemCount());
        // Live matches show the score so far, finished ones the final score, upcoming ones none.
        assertEquals(List.of("Ao Vivo", "1-0"), rowState(row(matches, "Flamengo")));
        assertEquals(List.of("Ao Vivo", "1-1"), rowState(row(matches, "Real Madrid")));
        assertEquals(List.of("Encerrado", "2-3"), rowState(row(matches, "Barcelona")));
        assertEquals(List.of("Em breve", ""), rowState(row(matches, "Corinthians")));

        RecyclerView championships = sports.findViewById(R.id.championship_list);
        assertEquals(List.of("Brasileirão Série A", "Copa do Brasil", "Liga dos Campeões"), visibleTexts(championships));
        press(row(championships, "Copa do Brasil"));
        // Copa do Brasil narrows the list to its two matches, and all_matches_button brings back
        // all six.
        waitFor(() -> matches.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(matches).containsAll(List.of("Grêmio", "Atlético-MG")));
        press(sports.findViewById(R.id.all_matches_button));
        waitFor(() -> matches.getAdapter().getItemCount() == 6);
    }

    @Test
    public void aMatchChannelOpensThatLiveChannelFullscreen() throws Exception {
        // The second visit syncs again: its rows replace the first one's, the channels included.
        open();
        // The exact list of two channels below would fail if the first visit's rows were kept
        // alongside the second's.
        SportActivity sports = open();
        press(row(sports.findViewById(R.id.match_list), "Flamengo"));
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.channelList);
        waitFor(() -> channels.getAdapter() != null);
        assertEquals(List.of("Premiere", "SporTV HD"), visibleTexts(channels));
        press(row(channels, "SporTV HD"));
        // Picking a channel that a live channel carries finishes SportActivity after it starts the
        // next screen.
        waitFor(sports::isFinishing);

        Intent intent = shadowOf(sports).getNextStartedActivity();
        // 202 is the channel id the intent carries; -1 as default makes a missing extra fail the
        // check.
        assertEquals(202L, intent.getLongExtra("extra_open_channel_id", -1));
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // LiveActivity built from the same intent is expected to open that channel in its
        // fullscreen overlay, named in channelNameOverlay.
        waitFor(() -> live.findViewById(R.id.fullscreenOverlay).getVisibility() == View.VISIBLE);
        assertEquals("SporTV HD", ((TextView) live.findViewById(R.id.channelNameOverlay)).getText().toString());
    }

    @Test
    public void aMatchChannelThatNoLiveChannelCarriesSaysSo() throws Exception {
        SportActivity sports = open();
        press(row(sports.findViewById(R.id.match_list), "Real Madrid"));
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.channelList);
        waitFor(() -> channels.getAdapter() != null);
        press(row(channels, "TNT Sports"));
        waitFor(() -> "Canal não encontrado na sua playlist".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started when the channel is not found, which the drained queue in logIn
        // lets this check see.
        assertNull(shadowOf(sports).getNextStartedActivity());
    }

    @Test
    public void theAgendaShowsThePanelsAgendaPage() throws Exception {
        SportAgendaActivity agenda = Robolectric.buildActivity(SportAgendaActivity.class).setup().get();
        WebView web = agenda.findViewById(R.id.sport_web_view);
        String page = HorizonRegistry.INSTANCE.getSportEndpoint(agenda);
        assertTrue(page.endsWith("/agenda.html"));
        // The WebView must have loaded exactly the URL HorizonRegistry gives, which ends in
        // /agenda.html.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers ----

    private static SportActivity open() throws Exception {
        SportActivity sports = Robolectric.buildActivity(SportActivity.class).setup().get();
        RecyclerView matches = sports.findViewById(R.id.match_list);
        // The adapter is checked for null before its count because the list may have none before
        // the first sync ends.
        waitFor(() -> matches.getAdapter() != null && matches.getAdapter().getItemCount() > 0);
        return sports;
    }

    /** Runs the main looper, its clock included (the screen keeps its splash up for a while). */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Allows 20000, longer than the limits the series tests pass.
        waitFor(condition, 20000);
    }

    /** The status label and the score of a match row (the score is left out while hidden). */
    private static List<String> rowState(View row) {
        TextView score = row.findViewById(R.id.score);
        return List.of(((TextView) row.findViewById(R.id.status_label)).getText().toString(),
                score.getVisibility() == View.VISIBLE ? score.getText().toString() : "");
    }
}
