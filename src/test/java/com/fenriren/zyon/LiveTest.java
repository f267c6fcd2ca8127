/*
 * Drives the live TV screen under Robolectric as the demo account on a landscape 960 by 540 dp
 * display. It checks categories, search, favourites, the parental lock, fullscreen channel
 * switching, the programme guide, the sports filter and the aspect button, all through the views a
 * user presses. Most tests go through open, which waits for the category list to fill, then find
 * rows by their text and wait for the channel list to change. Two tests call the native filters
 * and the guide service directly, with no screen. The playing stream is read by reflection from
 * the screen's private player manager.
 */
package com.fenriren.zyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import com.fenriren.zyon.models.EpgDisplayItem;
import com.fenriren.zyon.player.PlayerManager;
import com.fenriren.zyon.security.NativeFilters;
import com.fenriren.zyon.services.EpgService;
import com.fenriren.zyon.services.PanelService;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Live TV as a user reaches it: log in, open the screen, pick, type and press. */
public class LiveTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        // The qualifiers are set before logging in, so every activity built later in the test gets
        // the landscape layout at this size.
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land");
        logIn("demo", "demo123");
    }

    @Test
    public void categoriesShowThePanelsWithCountsAndListTheirChannels() throws Exception {
        LiveActivity live = open(new Intent());
        // Category rows are found by their label, and each count badge is compared as text, so "4"
        // and 4 are not the same.
        assertEquals("4", textOf(row(live, R.id.recyclerCategory, "Esportes"), R.id.category_count));
        assertEquals("3", textOf(row(live, R.id.recyclerCategory, "Abertos"), R.id.category_count));
        press(row(live, R.id.recyclerCategory, "Notícias"));
        // The channel list fills only some time after the press, so the test polls for up to five
        // seconds before it reads the list.
        waitFor(() -> channelNames(live).contains("CNN Brasil HD"), 5000);
        // List equality also checks order, so the channels must appear in this sequence.
        assertEquals(List.of("GloboNews", "CNN Brasil HD"), channelNames(live));
    }

    @Test
    public void searchFindsAChannelByPartOfItsName() throws Exception {
        LiveActivity live = open(new Intent());
        // The "Pesquisar" entry sits in the category list but opens the search field instead of
        // listing a category.
        press(row(live, R.id.recyclerCategory, "Pesquisar"));
        EditText search = live.findViewById(R.id.edtSearchChannel);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Before typing, every channel but the blocked category's two is offered.
        run(300);
        // This counts the adapter's items, not the visible rows, so channels scrolled out of view
        // still count.
        assertEquals(14, ((RecyclerView) live.findViewById(R.id.recyclerChannel)).getAdapter().getItemCount());
        search.setText("sport");
        run(500);
        // Lower-case "sport" finds "SporTV HD", so matching ignores case.
        assertEquals(List.of("SporTV HD"), channelNames(live));
    }

    @Test
    public void aLongPressAddsAFavouriteThatTheFavouritesRowLists() throws Exception {
        LiveActivity live = open(new Intent());
        // The channel that started on opening is the one recent channel.
        assertEquals("1", textOf(row(live, R.id.recyclerCategory, "Recentes"), R.id.category_count));
        press(row(live, R.id.recyclerCategory, "Notícias"));
        waitFor(() -> channelNames(live).contains("GloboNews"), 5000);
        // A long click, not a tap, is what adds the channel to the favourites.
        row(live, R.id.recyclerChannel, "GloboNews").performLongClick();
        run(300);
        assertEquals("GloboNews adicionado aos favoritos", ShadowToast.getTextOfLatestToast());
        // The favourites count changes on the open screen, with no reload.
        assertEquals("1", textOf(row(live, R.id.recyclerCategory, "Favoritos"), R.id.category_count));
        press(row(live, R.id.recyclerCategory, "Favoritos"));
        waitFor(() -> channelNames(live).equals(List.of("GloboNews")), 5000);
    }

    @Test
    public void aBlockedCategoryAsksThePasswordAndRefusesAWrongOne() throws Exception {
        LiveActivity live = open(new Intent());
        // A blocked channel that an open category lists too stays out of it.
        press(row(live, R.id.recyclerCategory, "Filmes e Séries"));
        waitFor(() -> channelNames(live).contains("HBO HD"), 5000);
        // "HBO HD" and "Telecine Action HD" appear in this order, and the blocked channel that
        // this category would also hold is absent.
        assertEquals(List.of("Telecine Action HD", "HBO HD"), channelNames(live));
        // Switching to an open category first means the list holds no blocked channels, so the
        // later check that "Adulto Um" is absent actually tests the refusal.
        press(row(live, R.id.recyclerCategory, "Notícias"));
        waitFor(() -> channelNames(live).contains("GloboNews"), 5000);
        press(row(live, R.id.recyclerCategory, "Adultos"));
        // The latest dialog is the password prompt that pressing the blocked category opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edtPassword)).setText("1234");
        dialog.findViewById(R.id.btnOk).performClick();
        run(300);
        assertEquals("Senha incorreta", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the dialog open, so the user can try again.
        assertTrue(dialog.isShowing());
        assertFalse(channelNames(live).contains("Adulto Um"));
        ((EditText) dialog.findViewById(R.id.edtPassword)).setText("0000");
        dialog.findViewById(R.id.btnOk).performClick();
        waitFor(() -> channelNames(live).contains("Adulto Um"), 5000);
        // With the accepted password the dialog closes and the blocked category's channels are
        // listed.
        assertFalse(dialog.isShowing());
        press(row(live, R.id.recyclerChannel, "Adulto Dois"));
        // Pressing a channel in the unlocked category plays its stream straight away, without
        // asking again.
        assertTrue(playingUrl(live).endsWith("/602.ts"));
        // Opened again, the screen starts an unprotected channel rather than the locked one last watched.
        LiveActivity again = open(new Intent());
        // The screen opened again must start some stream, and the next line checks that it is not
        // the locked one.
        assertFalse(playingUrl(again).isEmpty());
        assertFalse(playingUrl(again).endsWith("/602.ts"));
    }

    @Test
    public void aChannelPlaysFullscreenWithChannelUpAndDownAndIsRestoredOnReturn() throws Exception {
        // The activity is built by hand rather than through open, so the test keeps the controller
        // and can later take the screen through pause, stop and destroy.
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, new Intent()).setup();
        LiveActivity live = controller.get();
        // Only the channel list is waited on here, because the categories are pressed right after.
        waitFor(() -> !channelNames(live).isEmpty(), 10000);
        press(row(live, R.id.recyclerCategory, "Notícias"));
        waitFor(() -> channelNames(live).contains("GloboNews"), 5000);
        press(row(live, R.id.recyclerChannel, "GloboNews"));
        run(500);
        // The live URL carries the account's user name and password as path segments, followed by
        // the stream file.
        assertTrue(playingUrl(live).endsWith("/live/demo/demo123/301.ts"));
        // The playing channel pressed again goes fullscreen.
        press(row(live, R.id.recyclerChannel, "GloboNews"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.fullscreenOverlay).getVisibility());
        // "Next" follows the order of the news list, so it moves from GloboNews to CNN Brasil HD.
        live.findViewById(R.id.btnNextChannel).performClick();
        run(500);
        assertTrue(playingUrl(live).endsWith("/302.ts"));
        assertEquals("CNN Brasil HD", ((TextView) live.findViewById(R.id.channelNameOverlay)).getText().toString());
        TextView onNow = live.findViewById(R.id.currentEpgOverlay);
        List<String> programmes = List.of("CNN Novo Dia", "Live CNN", "CNN Prime Time");
        waitFor(() -> programmes.contains(onNow.getText().toString()), 5000);
        // The programme on now depends on when the test runs, so the expected next title is taken
        // cyclically from the one shown. For example, if "CNN Prime Time" (index 2) is on, (2 + 1)
        // % 3 = 0 gives "CNN Novo Dia".
        String next = programmes.get((programmes.indexOf(onNow.getText().toString()) + 1) % programmes.size());
        assertEquals("Próximo: " + next, ((TextView) live.findViewById(R.id.nextEpgOverlay)).getText().toString());
        live.findViewById(R.id.btnPreviousChannel).performClick();
        run(500);
        assertTrue(playingUrl(live).endsWith("/301.ts"));
        // Taking the screen down through its lifecycle is what lets the reopened screen below
        // restore the last channel.
        controller.pause().stop().destroy();

        LiveActivity again = open(new Intent());
        assertTrue(playingUrl(again).endsWith("/301.ts"));
        // After reopening, both the stream and the channel name show the channel watched last, not
        // the one the previous screen's first opening chose.
        assertEquals("GloboNews", ((TextView) again.findViewById(R.id.txtChannelName)).getText().toString());
    }

    @Test
    public void theFocusedChannelsGuideListsTheStandInsProgrammes() throws Exception {
        LiveActivity live = open(new Intent());
        press(row(live, R.id.recyclerCategory, "Esportes"));
        waitFor(() -> channelNames(live).contains("ESPN"), 5000);
        // Only focus is given, not a click, and the side guide still fills for that channel.
        row(live, R.id.recyclerChannel, "ESPN").requestFocus();
        RecyclerView epg = live.findViewById(R.id.recyclerEpg);
        waitFor(() -> visibleTexts(epg).contains("SportsCenter") || visibleTexts(epg).contains("Linha de Passe")
                || visibleTexts(epg).contains("Futebol Europeu ao Vivo"), 10000);
        // The catch-up button shows the full guide in fragmentContainer, on top of the same
        // screen.
        live.findViewById(R.id.btnCatchUp).performClick();
        run(500);
        View container = live.findViewById(R.id.fragmentContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("ESPN", ((TextView) container.findViewById(R.id.txtEpgChannel)).getText().toString());
        RecyclerView programmes = container.findViewById(R.id.recyclerEpgPrograms);
        // The full guide lists as many programmes as the side guide showed for the same channel.
        assertEquals(epg.getAdapter().getItemCount(), programmes.getAdapter().getItemCount());
        // Back closes the guide fragment first and leaves the screen itself open.
        live.getOnBackPressedDispatcher().onBackPressed();
        run(300);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void theSportsFilterKeepsOnlyTheSportsCategories() throws Exception {
        // The extra filters the categories and, as the next line checks, also changes the screen's
        // title.
        LiveActivity live = open(new Intent().putExtra(LiveActivity.EXTRA_FILTER_SPORTS, true));
        assertEquals(live.getString(R.string.live_sports_title), ((TextView) live.findViewById(R.id.txtLive)).getText().toString());
        List<String> categories = visibleTexts(live.findViewById(R.id.recyclerCategory));
        assertTrue(categories.contains("Esportes"));
        assertFalse(categories.contains("Notícias"));
        assertFalse(categories.contains("Abertos"));
    }

    @Test
    public void aBlockedChannelOpenedFromSearchAsksThePasswordFirst() throws Exception {
        // Opening straight to a channel id that sits in a blocked category shows the password
        // prompt before anything of it is played.
        LiveActivity live = open(new Intent().putExtra(LiveActivity.EXTRA_OPEN_CHANNEL_ID, 601L));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(playingUrl(live).endsWith("/601.ts"));
        ((EditText) dialog.findViewById(R.id.edtPassword)).setText("0000");
        dialog.findViewById(R.id.btnOk).performClick();
        run(500);
        // Once the password is accepted, the requested channel plays without a second request.
        assertTrue(playingUrl(live).endsWith("/601.ts"));
    }

    @Test
    public void eachAspectLabelMatchesTheResizeModeItSets() throws Exception {
        LiveActivity live = open(new Intent());
        PlayerView view = live.findViewById(R.id.playerView);
        String[] labels = {"16:9", "4:3", "Esticar", "Original"};
        int[] modes = {AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT,
                AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_FIT};
        // Each press moves to the next mode, so the loop order has to match the button's cycle.
        // The first press from the default gives "16:9" and fixed width. The label passed as the
        // message names the step that failed.
        for (int i = 0; i < labels.length; i++) {
            live.findViewById(R.id.btnAspect).performClick();
            assertEquals("Aspecto: " + labels[i], ShadowToast.getTextOfLatestToast());
            assertEquals(labels[i], modes[i], view.getResizeMode());
        }
    }

    @Test
    public void blockedCategoriesFollowThePanelsAdultWordsIgnoringCaseAndAccents() {
        // The active panel is fetched before any filter call. Its result is not used, so the call
        // is here only for what it sets up.
        PanelService.Companion.getActivePanel(RuntimeEnvironment.getApplication());
        // Upper-case "ADULTOS" with a suffix still counts as blocked, so matching ignores case and
        // looks at part of the name.
        assertTrue(NativeFilters.INSTANCE.isBlockedCategory("ADULTOS 24h"));
        assertTrue(NativeFilters.INSTANCE.isBlockedCategory("Filmes +18"));
        assertFalse(NativeFilters.INSTANCE.isBlockedCategory("Abertos"));
        // A null name is not blocked, and no exception is thrown for it.
        assertFalse(NativeFilters.INSTANCE.isBlockedCategory(null));
        // Traced: " Esporte " is trimmed to "Esporte", "" is dropped, and the second "Esporte" is
        // dropped as an exact repeat. "esporte" stays because repeats are compared with case.
        assertEquals(List.of("Esporte", "esporte"), NativeFilters.INSTANCE.sanitizeTerms(List.of(" Esporte ", "", "Esporte", "esporte")));
        // Traced: " Futebol  ao Vivo" is trimmed, lower-cased and has its double space folded to
        // "futebol ao vivo". The next entry then repeats it and is dropped, and the blank entry is
        // dropped too.
        assertEquals(List.of("futebol ao vivo"), NativeFilters.INSTANCE.normalizeTokens(List.of(" Futebol  ao Vivo", "futebol ao vivo", "  ")));
    }

    @Test
    public void theGuideOfAnUnknownChannelOrARefusedAccountIsEmpty() throws Exception {
        EpgService epg = new EpgService();
        String server = servers.portalBase("p1");
        // A known channel on a valid account returns programmes, and this is the baseline the
        // three empty cases below are compared against.
        assertFalse(guide(epg, server, "demo", "demo123", 201L).isEmpty());
        assertTrue(guide(epg, server, "demo", "demo123", 999L).isEmpty());
        assertTrue(guide(epg, server, "demo", "errada", 201L).isEmpty());
        // Besides the wrong password and the unknown stream id, a second account ("old") also gets
        // an empty guide rather than an exception.
        assertTrue(guide(epg, server, "old", "old123", 201L).isEmpty());
    }

    // ---- helpers ----

    private static List<EpgDisplayItem> guide(EpgService epg, String server, String user, String password, long streamId) throws Exception {
        // runBlocking lets this Java test call the suspend function and wait for it; the lambda
        // hands the function the continuation it requires.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> epg.fetchChannelEpg(server, user, password, streamId, continuation));
    }

    private static LiveActivity open(Intent intent) throws Exception {
        // setup takes the activity through create, start and resume before the categories are
        // awaited.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // More than four category rows is taken as the sign that the list has loaded; the extra
        // half second below lets the first channel start.
        waitFor(() -> visibleTexts(live.findViewById(R.id.recyclerCategory)).size() > 4, 10000);
        run(500);
        return live;
    }

    /** The stream the screen handed to its player (which may retry it in another format). */
    private static String playingUrl(LiveActivity live) throws Exception {
        // This relies on the private field being named "playerManager". Renaming it makes
        // getDeclaredField throw NoSuchFieldException.
        Field field = LiveActivity.class.getDeclaredField("playerManager");
        field.setAccessible(true);
        String url = ((PlayerManager) field.get(live)).getCurrentUrl();
        // A null URL becomes "", so callers can use endsWith and isEmpty without a null check.
        return url == null ? "" : url;
    }
}
