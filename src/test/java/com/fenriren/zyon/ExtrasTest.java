/*
 * Drives the global search, kids and settings screens through Robolectric as user demo, after a
 * real login. Tests seed favourites, playback progress and extra streams directly through the
 * managers and DatabaseHelper before they build a screen. They then use the base class helpers:
 * waitFor, run and press move the main looper along with real time so background loads can post
 * back, and row scrolls a list until a row shows the text. Started screens are checked through the
 * intents that the shadow activity records.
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
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenriren.zyon.models.VodStream;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.DatabaseHelper;
import unnamed.EpisodeProgressManager;
import unnamed.FavoritesRepository;
import unnamed.VodProgressManager;

/** Settings, global search and kids as a user reaches them after a login. */
public class ExtrasTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land");
        // The base helper waits up to 30 seconds for the login screen to finish before any test
        // body runs.
        logIn("demo", "demo123");
    }

    // ---- global search ----

    @Test
    public void searchFindsChannelsMoviesAndSeriesAndOpensEachKind() throws Exception {
        GlobalSearchActivity search = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.globalSearchEditText);
        waitFor(field::isEnabled, 5000);
        // Two letters is the shortest query the screen answers. The test waits only on the series
        // list, then reads the other lists as they stand.
        field.setText("as");
        waitFor(() -> !visibleTexts(search.findViewById(R.id.seriesSearchRecycler)).isEmpty(), 5000);
        assertTrue(visibleTexts(search.findViewById(R.id.liveSearchRecycler)).contains("CNN Brasil HD"));
        assertTrue(visibleTexts(search.findViewById(R.id.vodSearchRecycler)).containsAll(List.of("Café com Risadas", "Casamento por Engano", "Cartas de Inverno")));
        assertTrue(visibleTexts(search.findViewById(R.id.seriesSearchRecycler)).contains("Planeta Azul Brasil"));
        // One channel, three movies and one series: 1 + 3 + 1 = 5.
        assertEquals("5 resultados", ((TextView) search.findViewById(R.id.searchSubtitle)).getText().toString());

        press(row(search, R.id.liveSearchRecycler, "CNN Brasil HD"));
        Intent live = shadowOf(search).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // The channel row opens the live screen on channel 302, in full screen.
        assertEquals(302L, live.getLongExtra("extra_open_channel_id", 0));
        assertTrue(live.getBooleanExtra("extra_start_fullscreen", false));

        press(row(search, R.id.vodSearchRecycler, "Cartas de Inverno"));
        Intent movie = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), movie.getComponent().getClassName());
        // The movie row passes the whole stream as JSON, which Gson reads back here so the id can
        // be checked.
        assertEquals(1006L, new Gson().fromJson(movie.getStringExtra("vod_stream_json"), VodStream.class).getStreamId());

        press(row(search, R.id.seriesSearchRecycler, "Planeta Azul Brasil"));
        Intent series = shadowOf(search).getNextStartedActivity();
        assertEquals(SeriesInfoActivity.class.getName(), series.getComponent().getClassName());
        // The series row also passes JSON; only its series_id is checked, as raw text.
        assertTrue(series.getStringExtra("extra_series_json").contains("\"series_id\":2005"));
    }

    @Test
    public void searchDropsAdultTitlesAndIgnoresQueriesUnderTwoLetters() throws Exception {
        GlobalSearchActivity search = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.globalSearchEditText);
        waitFor(field::isEnabled, 5000);
        TextView subtitle = search.findViewById(R.id.searchSubtitle);
        // Both channels of the blocked category carry the word in their names.
        field.setText("adulto");
        // Both matching channels are dropped, so the count reads zero rather than two.
        waitFor(() -> subtitle.getText().toString().equals("0 resultados"), 5000);
        field.setText("globo");
        waitFor(() -> visibleTexts(search.findViewById(R.id.liveSearchRecycler)).contains("GloboNews"), 5000);
        // Trimming the surrounding spaces leaves one letter, which is below the two-letter
        // minimum. The results clear and the subtitle returns to the prompt. There is no change to
        // wait for, so the test just runs the looper for 300 ms.
        field.setText(" g ");
        run(300);
        assertTrue(visibleTexts(search.findViewById(R.id.liveSearchRecycler)).isEmpty());
        assertEquals(search.getString(R.string.search_subtitle_prompt), subtitle.getText().toString());
    }

    // ---- kids ----

    @Test
    public void kidsListsOnlyTheKidsCategoriesSearchesFavouritesAndRecents() throws Exception {
        // Movie 1007 is read from the login cache and marked as a favourite for demo, so the
        // favourites filter has exactly one title.
        VodStream dragon = DatabaseHelper.getInstance(app).getVodStreams("demo", List.of("1007")).get(0);
        FavoritesRepository.getInstance(app).toggleFavorite(dragon, "demo");
        // Progress as the players keep it: a third of one movie, an episode of the kids series and
        // of a series out of the kids genres.
        VodProgressManager.getInstance(app).saveProgress("1008", "demo", "h", 1_800_000L, 5_400_000L, null, null, null, null, null);
        // Episode e1 belongs to series 2004 and e2 to series 2001; later checks show that only the
        // first one reaches the kids recents.
        EpisodeProgressManager.getInstance(app).saveProgress("e1", 2004L, "h", "demo", 10_000L, 60_000L, 1, 1, null, null);
        EpisodeProgressManager.getInstance(app).saveProgress("e2", 2001L, "h", "demo", 10_000L, 60_000L, 1, 1, null, null);

        KidsActivity kids = Robolectric.buildActivity(KidsActivity.class).setup().get();
        // rowTexts reads only the rows currently attached to the grid, so the size counts the
        // titles in view.
        waitFor(() -> titles(kids).size() == 3, 5000);
        assertEquals(List.of("O Pequeno Dragão", "Aventura no Fundo do Mar", "Turma do Quintal"), titles(kids));
        View progress = row(kids, R.id.recycler_kids, "Aventura no Fundo do Mar").findViewById(R.id.kids_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The saved 1_800_000 of 5_400_000 ms is a third, which this row shows as 33.
        assertEquals(33, ((android.widget.ProgressBar) progress).getProgress());

        ((EditText) kids.findViewById(R.id.search_field)).setText("dragão");
        // The kids search filters the grid in place; clearing the field brings all three titles
        // back.
        waitFor(() -> titles(kids).equals(List.of("O Pequeno Dragão")), 5000);
        ((EditText) kids.findViewById(R.id.search_field)).setText("");
        waitFor(() -> titles(kids).size() == 3, 5000);

        // The favourites filter marks its button as selected and leaves only the movie favourited
        // above.
        press(kids.findViewById(R.id.button_favorites));
        assertTrue(kids.findViewById(R.id.button_favorites).isSelected());
        waitFor(() -> titles(kids).equals(List.of("O Pequeno Dragão")), 5000);
        press(kids.findViewById(R.id.button_recents));
        // Recents holds the movie with progress and the kids series of e1. The series of e2 is
        // left out, which gives two titles.
        waitFor(() -> titles(kids).size() == 2, 5000);
        assertTrue(titles(kids).containsAll(List.of("Aventura no Fundo do Mar", "Turma do Quintal")));

        // A movie opens its player; a series its info screen.
        press(row(kids, R.id.recycler_kids, "Turma do Quintal"));
        // The extra run after press gives the row click 600 ms in total before the started intent
        // is read.
        run(300);
        assertEquals(SeriesInfoActivity.class.getName(), shadowOf(kids).getNextStartedActivity().getComponent().getClassName());
        // The test returns to all titles first, because the recents filter does not list the
        // dragon movie.
        press(kids.findViewById(R.id.button_all));
        waitFor(() -> titles(kids).size() == 3, 5000);
        press(row(kids, R.id.recycler_kids, "O Pequeno Dragão"));
        run(300);
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(kids).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kidsLoadsTheNextPageOnScrolling() throws Exception {
        List<JsonObject> movies = new ArrayList<>();
        // Adds 70 movies in category "13", with ids 5000 to 5069. They are saved without replacing
        // the cached ones (false).
        for (int i = 0; i < 70; i++) {
            JsonObject movie = new JsonObject();
            movie.addProperty("stream_id", 5000 + i);
            movie.addProperty("title", "Desenho " + i);
            movie.addProperty("category_id", "13");
            movies.add(movie);
        }
        DatabaseHelper.getInstance(app).saveStreams("demo", "vod", movies, false);

        KidsActivity kids = Robolectric.buildActivity(KidsActivity.class).setup().get();
        RecyclerView grid = kids.findViewById(R.id.recycler_kids);
        // The first load stops at 60 items, so the rest only arrives after a scroll.
        waitFor(() -> grid.getAdapter().getItemCount() == 60, 5000);
        // Scrolls down at most 20 times and stops as soon as the item count moves past 60.
        for (int i = 0; i < 20 && grid.getAdapter().getItemCount() == 60; i++) {
            grid.scrollBy(0, 2000);
            run(100);
        }
        // 72 movies and the one series, with no item twice.
        waitFor(() -> grid.getAdapter().getItemCount() == 73, 5000);
    }

    @Test
    public void kidsWithoutALoginSaysSo() throws Exception {
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        // Deleting every row of the accounts table leaves no logged-in user, so the screen shows
        // its empty state right after setup, with no wait.
        db.getWritableDatabase().delete("accounts", null, null);
        KidsActivity kids = Robolectric.buildActivity(KidsActivity.class).setup().get();
        TextView empty = kids.findViewById(R.id.empty_state);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(kids.getString(R.string.no_logged_user), empty.getText().toString());
    }

    // ---- settings ----

    @Test
    public void settingsClearTheMovieSeriesAndChannelHistories() throws Exception {
        // Saving only 1_000 ms of movie 1008 and an episode of series 2004 is enough for two kids
        // recents.
        VodProgressManager.getInstance(app).saveProgress("1008", "demo", "h", 1_000L, 5_400_000L, null, null, null, null, null);
        EpisodeProgressManager.getInstance(app).saveProgress("e1", 2004L, "h", "demo", 10_000L, 60_000L, 1, 1, null, null);
        KidsActivity kids = Robolectric.buildActivity(KidsActivity.class).setup().get();
        waitFor(() -> titles(kids).size() == 3, 5000);
        press(kids.findViewById(R.id.button_recents));
        // The kids screen is left open on recents, so pressing its buttons later reloads this same
        // screen after the histories are cleared.
        waitFor(() -> titles(kids).size() == 2, 5000);
        // The live screen starts a channel on opening: that is its one recent channel.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        waitFor(() -> visibleTexts(live.findViewById(R.id.recyclerCategory)).contains("Recentes"), 10000);
        // A further 500 ms lets the channel the screen started be recorded as recent.
        run(500);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int title : new int[] {R.string.clear_channel_history, R.string.clear_movie_history, R.string.clear_series_history}) {
            press(row(settings, R.id.recycler_actions, settings.getString(title)));
            waitFor(() -> "Histórico limpo".equals(ShadowToast.getTextOfLatestToast()), 5000);
            // Resetting the recorded toast means the next wait sees only the next action's toast,
            // not this one.
            ShadowToast.reset();
        }

        // Switching to all and then back to recents makes the kids list reload from the cleared
        // store.
        press(kids.findViewById(R.id.button_all));
        press(kids.findViewById(R.id.button_recents));
        waitFor(() -> kids.findViewById(R.id.empty_state).getVisibility() == View.VISIBLE, 5000);
        assertTrue(titles(kids).isEmpty());
        press(row(live, R.id.recyclerCategory, "Recentes"));
        run(500);
        // The Recentes category of the live screen, still open, now lists no channel.
        assertEquals(0, ((RecyclerView) live.findViewById(R.id.recyclerChannel)).getAdapter().getItemCount());
    }

    @Test
    public void theParentalPasswordChangesOnlyWithTheRightCurrentOneAndANewOne() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Dialog dialog = passwordDialog(settings);
        EditText current = dialog.findViewById(R.id.edit_current_password);
        EditText fresh = dialog.findViewById(R.id.edit_new_password);
        // The current password 1111 is refused. 0000 is then accepted as the current one, so 0000
        // is the password set before this test.
        current.setText("1111");
        fresh.setText("4321");
        press(dialog.findViewById(R.id.btn_confirm));
        assertEquals("Senha atual incorreta", ShadowToast.getTextOfLatestToast());
        current.setText("0000");
        // A new password of only spaces is refused, and the dialog stays open for another try.
        fresh.setText("  ");
        press(dialog.findViewById(R.id.btn_confirm));
        assertEquals("A nova senha não pode ficar vazia", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        fresh.setText("4321");
        press(dialog.findViewById(R.id.btn_confirm));
        assertEquals("Senha alterada", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The old password no longer passes; the new one does.
        Dialog again = passwordDialog(settings);
        ((EditText) again.findViewById(R.id.edit_current_password)).setText("0000");
        ((EditText) again.findViewById(R.id.edit_new_password)).setText("1");
        // The old 0000 is now refused. Once the current password is right, a one-character new
        // password is accepted.
        press(again.findViewById(R.id.btn_confirm));
        assertEquals("Senha atual incorreta", ShadowToast.getTextOfLatestToast());
        ((EditText) again.findViewById(R.id.edit_current_password)).setText("4321");
        press(again.findViewById(R.id.btn_confirm));
        assertEquals("Senha alterada", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSortOrderChosenInSettingsOrdersTheChannelAndSeriesLists() throws Exception {
        // A third soap opera, changed long ago: newest first it comes last, by title second.
        JsonObject old = new JsonObject();
        // Series 2100 joins category "21" with last_modified 1000. It is added without replacing
        // the cache.
        old.addProperty("series_id", 2100);
        old.addProperty("title", "Bela Vista");
        old.addProperty("category_id", "21");
        old.addProperty("last_modified", "1000");
        DatabaseHelper.getInstance(app).saveStreams("demo", "series", List.of(old), false);
        // In the default order the channel list is not alphabetical, and series come newest first.
        assertEquals(List.of("Globo HD", "SBT HD", "Record HD"), channelNames(openLiveOn("Abertos")));
        assertEquals(List.of("Amor em Lisboa", "Herança de Família", "Bela Vista"), seriesTitles(openSeriesOn("Novelas")));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int title : new int[] {R.string.order_channels, R.string.order_series}) {
            press(row(settings, R.id.recycler_actions, settings.getString(title)));
            // getLatestDialog returns the sort dialog that the press just opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((RadioButton) dialog.findViewById(R.id.radio_alphabetical)).setChecked(true);
            press(dialog.findViewById(R.id.btn_confirm));
            assertTrue(visibleTexts(row(settings, R.id.recycler_actions, settings.getString(title)))
                    .contains(settings.getString(R.string.sort_alphabetical)));
        }

        // Fresh screens read the new orders: alphabetical for both channels and series.
        assertEquals(List.of("Globo HD", "Record HD", "SBT HD"), channelNames(openLiveOn("Abertos")));
        assertEquals(List.of("Amor em Lisboa", "Bela Vista", "Herança de Família"), seriesTitles(openSeriesOn("Novelas")));
    }

    // ---- helpers ----

    private static Dialog passwordDialog(SettingsActivity settings) throws Exception {
        // Opens a fresh password dialog from its settings row and checks that it is showing before
        // returning it.
        press(row(settings, R.id.recycler_actions, settings.getString(R.string.change_parental_password)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Builds a new live screen on each call, so it reads the current settings. It waits up to 10 s
     * for the category, runs 500 ms, presses the category, then runs another 500 ms so the channel
     * list can fill.
     */
    private static LiveActivity openLiveOn(String category) throws Exception {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        waitFor(() -> visibleTexts(live.findViewById(R.id.recyclerCategory)).contains(category), 10000);
        run(500);
        press(row(live, R.id.recyclerCategory, category));
        run(500);
        return live;
    }

    /**
     * Same steps as openLiveOn, applied to the series screen and its category list.
     */
    private static SeriesActivity openSeriesOn(String category) throws Exception {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        waitFor(() -> visibleTexts(series.findViewById(R.id.recyclerCategory)).contains(category), 10000);
        run(500);
        press(row(series, R.id.recyclerCategory, category));
        run(500);
        return series;
    }

    private static List<String> titles(KidsActivity kids) {
        return rowTexts(kids, R.id.recycler_kids, R.id.kids_title);
    }
}
