package com.fenriren.zyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenriren.zyon.models.SeriesStream;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import unnamed.DatabaseHelper;
import unnamed.SeriesFavoriteManager;

/** Series (jobs J20-J23) as a user reaches them: log in, open the list, pick, type and press. */
public class SeriesTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtUsername)).setText("demo");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("demo123");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing, 30000);
    }

    @Test
    public void theListShowsThePanelsSeriesNewestFirstAndEachCategorysOwn() throws Exception {
        SeriesActivity screen = open(new Intent());
        assertEquals(List.of("Amor em Lisboa", "Cidade Sombria", "Herança de Família", "Turma do Quintal",
                "Planeta Azul Brasil"), titles(screen));
        assertEquals("5", rowText(row(screen, R.id.recyclerCategory, "Todos"), R.id.category_count));
        assertEquals("2", rowText(row(screen, R.id.recyclerCategory, "Novelas"), R.id.category_count));
        click(row(screen, R.id.recyclerCategory, "Novelas"));
        waitFor(() -> titles(screen).size() == 2, 5000);
        assertEquals(List.of("Amor em Lisboa", "Herança de Família"), titles(screen));
        click(row(screen, R.id.recyclerCategory, "Recém Adicionados"));
        waitFor(() -> titles(screen).size() == 3, 5000);
        assertEquals(Set.of("Amor em Lisboa", "Cidade Sombria", "Turma do Quintal"), Set.copyOf(titles(screen)));
    }

    @Test
    public void novelasModeKeepsOnlyTheNovelaCategoriesAndTheirSeries() throws Exception {
        SeriesActivity screen = open(new Intent().putExtra(SeriesActivity.extraFilterNovelas, true));
        assertEquals("Novelas", ((TextView) screen.findViewById(R.id.txtSeries)).getText().toString());
        List<String> categories = texts(screen.findViewById(R.id.recyclerCategory));
        assertTrue(categories.contains("Todas as novelas"));
        assertTrue(categories.contains("Novelas"));
        assertFalse(categories.contains("Séries Nacionais"));
        assertFalse(categories.contains("Infantil"));
        assertEquals(Set.of("Amor em Lisboa", "Herança de Família"), Set.copyOf(titles(screen)));
    }

    @Test
    public void searchFindsASeriesByTwoOrMoreLetters() throws Exception {
        SeriesActivity screen = open(new Intent());
        EditText search = screen.findViewById(R.id.edtSearchSeries);
        search.setText("lis");
        waitFor(() -> titles(screen).equals(List.of("Amor em Lisboa")), 5000);
        // One letter is too little to search: the grid empties.
        search.setText("l");
        waitFor(() -> titles(screen).isEmpty(), 5000);
        search.setText("quin");
        waitFor(() -> titles(screen).equals(List.of("Turma do Quintal")), 5000);
    }

    @Test
    public void aFavouriteAndAWatchedSeriesShowInTheirRows() throws Exception {
        SeriesActivity screen = open(new Intent());
        // The first click selects the series and shows its details, the second opens it.
        View card = row(screen, R.id.recyclerSeries, "Cidade Sombria");
        click(card);
        assertEquals("Cidade Sombria", ((TextView) screen.findViewById(R.id.txtSeriesName)).getText().toString());
        click(row(screen, R.id.recyclerSeries, "Cidade Sombria"));
        SeriesInfoActivity info = started(screen, SeriesInfoActivity.class).get();
        RecyclerView episodes = info.findViewById(R.id.recyclerViewEpisodes);
        waitFor(() -> episodes.getAdapter().getItemCount() == 3, 10000);
        info.findViewById(R.id.btnFavSeries).performClick();
        assertEquals("Adicionado aos favoritos", ShadowToast.getTextOfLatestToast());
        assertEquals("Favoritado", ((TextView) info.findViewById(R.id.btnFavSeries)).getText().toString());

        // Playing an episode makes the series a recent one.
        click(row(info, R.id.recyclerViewSeasons, "Temporada 2"));
        click(row(info, R.id.recyclerViewEpisodes, "S02E02"));
        ActivityController<SeriesVideoPlayerActivity> player = started(info, SeriesVideoPlayerActivity.class);
        settle(500);
        player.pause().stop().destroy();

        SeriesActivity again = open(new Intent());
        assertEquals("1", rowText(row(again, R.id.recyclerCategory, "Favoritos"), R.id.category_count));
        assertEquals("1", rowText(row(again, R.id.recyclerCategory, "Recentes"), R.id.category_count));
        click(row(again, R.id.recyclerCategory, "Favoritos"));
        waitFor(() -> titles(again).equals(List.of("Cidade Sombria")), 5000);
        click(row(again, R.id.recyclerCategory, "Todos"));
        waitFor(() -> titles(again).size() == 5, 5000);
        click(row(again, R.id.recyclerCategory, "Recentes"));
        waitFor(() -> titles(again).equals(List.of("Cidade Sombria")), 5000);
    }

    @Test
    public void theInfoScreenShowsSeasonsEpisodesWithTmdbTextAndOffersToResume() throws Exception {
        ActivityController<SeriesInfoActivity> controller = info("2001");
        SeriesInfoActivity info = controller.get();
        assertEquals(List.of("Temporada 1", "Temporada 2"), texts(info.findViewById(R.id.recyclerViewSeasons)));
        RecyclerView episodes = info.findViewById(R.id.recyclerViewEpisodes);
        // The panel's plot is replaced by TMDB's text once it arrives.
        waitFor(() -> texts(episodes).contains("Lara chega à cidade e encontra a primeira pista. (Cidade Sombria)"), 10000);
        assertTrue(texts(episodes).contains("S01E01"));
        click(row(info, R.id.recyclerViewSeasons, "Temporada 2"));
        waitFor(() -> episodes.getAdapter().getItemCount() == 2 && texts(episodes).contains("S02E01"), 5000);

        click(row(info, R.id.recyclerViewEpisodes, "S02E01"));
        ActivityController<SeriesVideoPlayerActivity> player = started(info, SeriesVideoPlayerActivity.class);
        Player exo = ((PlayerView) player.get().findViewById(R.id.player_view)).getPlayer();
        waitFor(exo::isPlaying, 10000);
        play(6500);
        player.pause().stop().destroy();
        controller.pause().resume();
        settle(300);
        assertEquals(View.VISIBLE, info.findViewById(R.id.btnContinueWatching).getVisibility());

        // Picking the watched episode again asks whether to resume it.
        click(row(info, R.id.recyclerViewEpisodes, "S02E01"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().startsWith("Você parou em 00:0"));
        dialog.findViewById(R.id.btnResumir).performClick();
        Intent resumed = shadowOf(info).getNextStartedActivity();
        assertTrue(resumed.getLongExtra("start_position", 0) >= 5000);
        assertEquals("70021", new Gson().fromJson(resumed.getStringExtra("episode_json"), com.fenriren.zyon.models.SeriesEpisode.class).getEpisodeId());
    }

    @Test
    public void aSeriesThePanelDoesNotKnowSaysSoAndTheCachedEpisodesStay() throws Exception {
        info("2001");
        // Known to the cache, but no longer on the panel: the cached episodes still show.
        SeriesStream gone = DatabaseHelper.Companion.getInstance(app).getSeriesByIds("demo", List.of("2001")).get(0);
        String json = new Gson().toJson(gone).replace("\"series_id\":2001", "\"series_id\":2999");
        DatabaseHelper.Companion.getInstance(app).saveEpisodes("demo", 2999L,
                DatabaseHelper.Companion.getInstance(app).getCachedEpisodes("demo", 2001L));
        SeriesInfoActivity info = Robolectric.buildActivity(SeriesInfoActivity.class,
                new Intent().putExtra("extra_series_json", json)).setup().get();
        waitFor(() -> "Sem conteúdo.".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.recyclerViewEpisodes)).getAdapter().getItemCount());
    }

    @Test
    public void aFavouriteWhoseTitleChangedIsDropped() {
        SeriesFavoriteManager favorites = SeriesFavoriteManager.getInstance(app);
        SeriesStream series = DatabaseHelper.Companion.getInstance(app).getSeriesByIds("demo", List.of("2003")).get(0);
        assertTrue(favorites.toggleFavorite(series, "demo", 910203L));
        assertTrue(favorites.isFavorite(series, "demo", null));
        SeriesStream renamed = new Gson().fromJson(new Gson().toJson(series).replace("Herança de Família", "Herança"), SeriesStream.class);
        assertFalse(favorites.isFavorite(renamed, "demo", null));
        assertFalse(favorites.getSeriesIdsForUser("demo").contains("2003"));
    }

    // ---- helpers ----

    private static SeriesActivity open(Intent intent) throws Exception {
        SeriesActivity screen = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        waitFor(() -> !titles(screen).isEmpty(), 10000);
        settle(500);
        return screen;
    }

    private ActivityController<SeriesInfoActivity> info(String seriesId) throws Exception {
        SeriesStream series = DatabaseHelper.Companion.getInstance(app).getSeriesByIds("demo", List.of(seriesId)).get(0);
        ActivityController<SeriesInfoActivity> controller = Robolectric.buildActivity(SeriesInfoActivity.class,
                new Intent().putExtra("extra_series_json", new Gson().toJson(series))).setup();
        RecyclerView episodes = controller.get().findViewById(R.id.recyclerViewEpisodes);
        waitFor(() -> episodes.getAdapter().getItemCount() > 0 && episodes.getChildCount() > 0, 10000);
        return controller;
    }

    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    private static void waitFor(BooleanSupplier condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The emulated clock moves on too, so delayed work (the search's pause) comes due.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the player's clock run in steps, as the main looper does on a device. */
    private static void play(long millis) throws Exception {
        for (long done = 0; done < millis; done += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static void click(View row) throws Exception {
        row.performClick();
        settle(300);
    }

    /** The row of a list whose text views show text, scrolled into view. */
    private static View row(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        int count = list.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && texts(holder.itemView).contains(text)) return holder.itemView;
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> titles(SeriesActivity screen) {
        RecyclerView grid = screen.findViewById(R.id.recyclerSeries);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(rowText(grid.getChildAt(i), R.id.tv_title));
        }
        return titles;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
