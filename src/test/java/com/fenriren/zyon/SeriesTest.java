/*
 * Drives the series screens through Robolectric after each test logs in as demo: SeriesActivity
 * shows the grid and its category list, SeriesInfoActivity shows seasons and episodes, and
 * SeriesVideoPlayerActivity plays an episode. Each test builds its screens with the open and info
 * helpers, which wait until data has loaded, then presses rows and compares the texts the views
 * show. Favourites and recently played series are stored per user, so a second SeriesActivity
 * opened in the same test sees what the first recorded. Two tests also read and write
 * DatabaseHelper and SeriesFavoriteManager directly, to stage a series the panel no longer lists
 * and a renamed favourite.
 */
package com.fenriren.zyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenriren.zyon.models.SeriesStream;
import com.google.gson.Gson;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.DatabaseHelper;
import unnamed.SeriesFavoriteManager;

/** Series as a user reaches them: log in, open the list, pick, type and press. */
public class SeriesTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        // Set before logIn so that every activity built afterwards, including those the login
        // starts, is inflated under a 960 by 540 dp landscape configuration.
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land");
        logIn("demo", "demo123");
    }

    @Test
    public void theListShowsThePanelsSeriesNewestFirstAndEachCategorysOwn() throws Exception {
        SeriesActivity screen = open(new Intent());
        assertEquals(List.of("Amor em Lisboa", "Cidade Sombria", "Herança de Família", "Turma do Quintal",
                "Planeta Azul Brasil"), seriesTitles(screen));
        assertEquals("5", textOf(row(screen, R.id.recyclerCategory, "Todos"), R.id.category_count));
        assertEquals("2", textOf(row(screen, R.id.recyclerCategory, "Novelas"), R.id.category_count));
        press(row(screen, R.id.recyclerCategory, "Novelas"));
        // Pressing a category refills the grid later, so the test waits for the expected size
        // before comparing titles.
        waitFor(() -> seriesTitles(screen).size() == 2, 5000);
        assertEquals(List.of("Amor em Lisboa", "Herança de Família"), seriesTitles(screen));
        press(row(screen, R.id.recyclerCategory, "Recém Adicionados"));
        waitFor(() -> seriesTitles(screen).size() == 3, 5000);
        // Compared as sets because only which series belong to Recém Adicionados is checked, not
        // their order.
        assertEquals(Set.of("Amor em Lisboa", "Cidade Sombria", "Turma do Quintal"), Set.copyOf(seriesTitles(screen)));
    }

    @Test
    public void novelasModeKeepsOnlyTheNovelaCategoriesAndTheirSeries() throws Exception {
        // With extraFilterNovelas the title reads Novelas and the category list keeps only novela
        // categories; the grid then holds the same two titles as the Novelas category in the first
        // test.
        SeriesActivity screen = open(new Intent().putExtra(SeriesActivity.extraFilterNovelas, true));
        assertEquals("Novelas", ((TextView) screen.findViewById(R.id.txtSeries)).getText().toString());
        List<String> categories = visibleTexts(screen.findViewById(R.id.recyclerCategory));
        assertTrue(categories.contains("Todas as novelas"));
        assertTrue(categories.contains("Novelas"));
        assertFalse(categories.contains("Séries Nacionais"));
        assertFalse(categories.contains("Infantil"));
        assertEquals(Set.of("Amor em Lisboa", "Herança de Família"), Set.copyOf(seriesTitles(screen)));
    }

    @Test
    public void searchFindsASeriesByTwoOrMoreLetters() throws Exception {
        SeriesActivity screen = open(new Intent());
        EditText search = screen.findViewById(R.id.edtSearchSeries);
        search.setText("lis");
        // The wait is on the exact list, so a second match for lis would run out the time instead
        // of passing.
        waitFor(() -> seriesTitles(screen).equals(List.of("Amor em Lisboa")), 5000);
        // One letter is too little to search: the grid empties.
        search.setText("l");
        waitFor(() -> seriesTitles(screen).isEmpty(), 5000);
        search.setText("quin");
        // Typing a longer text after the one-letter case shows that the grid fills again once the
        // search has enough letters.
        waitFor(() -> seriesTitles(screen).equals(List.of("Turma do Quintal")), 5000);
    }

    @Test
    public void aFavouriteAndAWatchedSeriesShowInTheirRows() throws Exception {
        SeriesActivity screen = open(new Intent());
        // The first click selects the series and shows its details, the second opens it.
        View card = row(screen, R.id.recyclerSeries, "Cidade Sombria");
        // The first press only selects: txtSeriesName in the details pane changes and no activity
        // is expected yet.
        press(card);
        assertEquals("Cidade Sombria", ((TextView) screen.findViewById(R.id.txtSeriesName)).getText().toString());
        press(row(screen, R.id.recyclerSeries, "Cidade Sombria"));
        // The second press on the same card is what starts SeriesInfoActivity, which AppTestBase's
        // started helper returns here.
        SeriesInfoActivity info = started(screen, SeriesInfoActivity.class).get();
        RecyclerView episodes = info.findViewById(R.id.recyclerViewEpisodes);
        // Cidade Sombria lists three episodes; the favourite button is pressed only once they have
        // loaded.
        waitFor(() -> episodes.getAdapter().getItemCount() == 3, 10000);
        info.findViewById(R.id.btnFavSeries).performClick();
        assertEquals("Adicionado aos favoritos", ShadowToast.getTextOfLatestToast());
        assertEquals("Favoritado", ((TextView) info.findViewById(R.id.btnFavSeries)).getText().toString());

        // Playing an episode makes the series a recent one.
        press(row(info, R.id.recyclerViewSeasons, "Temporada 2"));
        press(row(info, R.id.recyclerViewEpisodes, "S02E02"));
        // The player is driven through pause, stop and destroy so its teardown has run before
        // SeriesActivity is opened again and reads the recent list.
        ActivityController<SeriesVideoPlayerActivity> player = started(info, SeriesVideoPlayerActivity.class);
        settle(500);
        player.pause().stop().destroy();

        SeriesActivity again = open(new Intent());
        // Each count is 1 because Cidade Sombria is the only series favourited and the only one
        // played in this test.
        assertEquals("1", textOf(row(again, R.id.recyclerCategory, "Favoritos"), R.id.category_count));
        assertEquals("1", textOf(row(again, R.id.recyclerCategory, "Recentes"), R.id.category_count));
        press(row(again, R.id.recyclerCategory, "Favoritos"));
        waitFor(() -> seriesTitles(again).equals(List.of("Cidade Sombria")), 5000);
        press(row(again, R.id.recyclerCategory, "Todos"));
        waitFor(() -> seriesTitles(again).size() == 5, 5000);
        press(row(again, R.id.recyclerCategory, "Recentes"));
        waitFor(() -> seriesTitles(again).equals(List.of("Cidade Sombria")), 5000);
    }

    @Test
    public void theInfoScreenShowsSeasonsEpisodesWithTmdbTextAndOffersToResume() throws Exception {
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // after the player closes.
        ActivityController<SeriesInfoActivity> controller = info("2001");
        SeriesInfoActivity info = controller.get();
        assertEquals(List.of("Temporada 1", "Temporada 2"), visibleTexts(info.findViewById(R.id.recyclerViewSeasons)));
        RecyclerView episodes = info.findViewById(R.id.recyclerViewEpisodes);
        // The panel's plot is replaced by TMDB's text once it arrives.
        waitFor(() -> visibleTexts(episodes).contains("Lara chega à cidade e encontra a primeira pista. (Cidade Sombria)"), 10000);
        assertTrue(visibleTexts(episodes).contains("S01E01"));
        press(row(info, R.id.recyclerViewSeasons, "Temporada 2"));
        // Season 2 has two episodes; requiring S02E01 to be visible as well as the count means its
        // rows are bound, not only counted.
        waitFor(() -> episodes.getAdapter().getItemCount() == 2 && visibleTexts(episodes).contains("S02E01"), 5000);

        press(row(info, R.id.recyclerViewEpisodes, "S02E01"));
        ActivityController<SeriesVideoPlayerActivity> player = startedPlaying(info, SeriesVideoPlayerActivity.class);
        // Playback runs for 6500, past the 5000 that the resume intent is later expected to carry
        // as start_position.
        play(6500);
        player.pause().stop().destroy();
        // Pausing and resuming the info screen makes its resume pass run after the player has
        // stopped; only then is btnContinueWatching expected to be visible.
        controller.pause().resume();
        settle(300);
        assertEquals(View.VISIBLE, info.findViewById(R.id.btnContinueWatching).getVisibility());

        // Picking the watched episode again asks whether to resume it.
        press(row(info, R.id.recyclerViewEpisodes, "S02E01"));
        // For an episode with saved progress the press opens this dialog instead of the player,
        // and its message begins with the stopped time.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().startsWith("Você parou em 00:"));
        dialog.findViewById(R.id.btnResumir).performClick();
        Intent resumed = shadowOf(info).getNextStartedActivity();
        assertTrue(resumed.getLongExtra("start_position", 0) >= 5000);
        // 70021 is the id of S02E01, the episode played above, read back from the episode_json
        // extra of the player intent.
        assertEquals("70021", new Gson().fromJson(resumed.getStringExtra("episode_json"), com.fenriren.zyon.models.SeriesEpisode.class).getEpisodeId());
    }

    @Test
    public void aSeriesThePanelDoesNotKnowSaysSoAndTheCachedEpisodesStay() throws Exception {
        // Called for its side effect: loading 2001 is expected to cache its episodes for demo,
        // which are copied below.
        info("2001");
        // Known to the cache, but no longer on the panel: the cached episodes still show.
        SeriesStream gone = DatabaseHelper.Companion.getInstance(app).getSeriesByIds("demo", List.of("2001")).get(0);
        // A string replace gives a copy of 2001 with every other field kept; it relies on Gson
        // writing series_id as the bare number 2001.
        String json = new Gson().toJson(gone).replace("\"series_id\":2001", "\"series_id\":2999");
        // The episodes cached for 2001 are stored under 2999, so the screen has cached episodes to
        // show while the panel knows nothing of 2999.
        DatabaseHelper.Companion.getInstance(app).saveEpisodes("demo", 2999L,
                DatabaseHelper.Companion.getInstance(app).getCachedEpisodes("demo", 2001L));
        SeriesInfoActivity info = Robolectric.buildActivity(SeriesInfoActivity.class,
                new Intent().putExtra("extra_series_json", json)).setup().get();
        // Sem conteúdo. is the toast for the unknown series, yet the three copied episodes stay in
        // the list.
        waitFor(() -> "Sem conteúdo.".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.recyclerViewEpisodes)).getAdapter().getItemCount());
    }

    @Test
    public void aFavouriteWhoseTitleChangedIsDropped() {
        SeriesFavoriteManager favorites = SeriesFavoriteManager.getInstance(app);
        SeriesStream series = DatabaseHelper.Companion.getInstance(app).getSeriesByIds("demo", List.of("2003")).get(0);
        // toggleFavorite returns true here because the series was not a favourite before; the
        // third argument is a number passed as given.
        assertTrue(favorites.toggleFavorite(series, "demo", 910203L));
        assertTrue(favorites.isFavorite(series, "demo", null));
        // The copy differs from the stored series only in its name, so the two asserts below show
        // that a favourite is matched on the title as well as the id and is dropped from the
        // user's ids once the title differs.
        SeriesStream renamed = new Gson().fromJson(new Gson().toJson(series).replace("Herança de Família", "Herança"), SeriesStream.class);
        assertFalse(favorites.isFavorite(renamed, "demo", null));
        assertFalse(favorites.getSeriesIdsForUser("demo").contains("2003"));
    }

    // ---- helpers ----

    private static SeriesActivity open(Intent intent) throws Exception {
        // Waits until the grid holds at least one title, then lets the looper run 500 more so the
        // category rows and their counts are in place before tests read them.
        SeriesActivity screen = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        waitFor(() -> !seriesTitles(screen).isEmpty(), 10000);
        settle(500);
        return screen;
    }

    private ActivityController<SeriesInfoActivity> info(String seriesId) throws Exception {
        // The series comes from the local database for demo, so the intent carries the JSON the
        // app itself stored; an id not stored there fails at get(0).
        SeriesStream series = DatabaseHelper.Companion.getInstance(app).getSeriesByIds("demo", List.of(seriesId)).get(0);
        ActivityController<SeriesInfoActivity> controller = Robolectric.buildActivity(SeriesInfoActivity.class,
                new Intent().putExtra("extra_series_json", new Gson().toJson(series))).setup();
        RecyclerView episodes = controller.get().findViewById(R.id.recyclerViewEpisodes);
        // Both conditions are needed: tests read visible rows right away, and an adapter can
        // report items before any child view is laid out.
        waitFor(() -> episodes.getAdapter().getItemCount() > 0 && episodes.getChildCount() > 0, 10000);
        return controller;
    }
}
