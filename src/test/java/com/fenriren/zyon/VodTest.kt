/*
 * Drives the movie screen through Robolectric the way a user would. Before each test the demo
 * account logs in, then `open` builds VodActivity and waits for its list to fill. Tests that need
 * extra movies or a saved position write them through DatabaseHelper or VodProgressManager before
 * `open`, so the screen loads them when it is created. Lists are checked through
 * `allVisibleStreams` and through the text of bound rows, which `row` scrolls into view so that
 * they exist. `waitFor` runs the main looper on a wall-clock deadline, so work done on other
 * threads gets time to finish.
 */
package com.fenriren.zyon

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.models.VodStream
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.DatabaseHelper
import unnamed.VodProgressManager

/** Movies as a user reaches them: log in, open the screen, pick, type and press. */
class VodTest : AppTestBase() {

    @Before
    fun logIn() {
        // Qualifiers only affect activities built after this call, so it has to come before any
        // `buildActivity`.
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edtUsername).setText("demo")
        login.findViewById<EditText>(R.id.edtPassword).setText("demo123")
        login.findViewById<View>(R.id.btnLogin).performClick()
        // The test waits for the login screen to finish itself, so the body never starts while
        // still logged out.
        waitFor(30000) { login.isFinishing }
    }

    @Test
    fun moviesOpenOnAllAPageAtATimeAndACategoryShowsOnlyItsMovies() {
        // A catalogue larger than a page: 150 more movies stored the way the sync stores them.
        val more = (1..150).map { n ->
            JsonObject().apply { addProperty("stream_id", 5000 + n); addProperty("title", "Filme $n"); addProperty("category_id", "14") }
        }
        // This runs before `open`, so the screen's first load already includes the 150 movies of
        // category 14.
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).saveStreams("demo", "vod", more, false)
        val vod = open()
        // Only the first page is bound: 100 of the 159 movies.
        assertEquals(100, titles(vod).size)
        // The count covers the whole catalogue: 9 panel movies plus the 150 added ones is 159.
        assertEquals("159", rowText(row(vod, R.id.recyclerCategory, "Todos"), R.id.category_count))
        // Scrolling to the last item of the page makes the screen load the remaining 59.
        vod.findViewById<RecyclerView>(R.id.recyclerVod).scrollToPosition(99)
        waitFor(5000) { titles(vod).size == 159 }
        click(row(vod, R.id.recyclerCategory, "Comédia"))
        waitFor(5000) { titles(vod).size == 2 }
        assertEquals(setOf("Café com Risadas", "Casamento por Engano"), titles(vod).toSet())
    }

    @Test
    fun searchOfTwoLettersFindsByTitleAfterThePause() {
        val vod = open()
        val search = vod.findViewById<EditText>(R.id.edtSearchVod)
        search.setText("c")
        settle(800)
        // A single letter still shows all 9 movies.
        assertEquals(9, titles(vod).size)
        search.setText("ca")
        settle(100)
        // Right after the second letter the list is empty, because the filter has not run yet.
        assertEquals(0, titles(vod).size)
        // The pause after typing (the main looper's clock only moves when told to).
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        waitFor(5000) { titles(vod).isNotEmpty() }
        assertEquals(setOf("Café com Risadas", "Casamento por Engano", "Cartas de Inverno"), titles(vod).toSet())
        search.setText("")
        waitFor(5000) { titles(vod).size == 9 }
    }

    @Test
    fun aLongPressAddsAFavouriteAndTheRecentlyAddedRowListsTheNewMovies() {
        val vod = open()
        card(vod, "Rios Voadores").performLongClick()
        settle(300)
        assertEquals("Adicionado aos favoritos", ShadowToast.getTextOfLatestToast())
        assertEquals("1", rowText(row(vod, R.id.recyclerCategory, "Favoritos"), R.id.category_count))
        click(row(vod, R.id.recyclerCategory, "Favoritos"))
        waitFor(5000) { titles(vod) == listOf("Rios Voadores") }
        // The panel added five of its movies in the last 15 days; the newest comes first.
        assertEquals("5", rowText(row(vod, R.id.recyclerCategory, "Recém adicionados"), R.id.category_count))
        click(row(vod, R.id.recyclerCategory, "Recém adicionados"))
        waitFor(5000) { titles(vod).size == 5 }
        assertEquals("Silêncio no Vale", titles(vod)[0])
    }

    @Test
    fun aSavedPositionPutsTheMovieInProgressAndIsOfferedAsResume() {
        // What the player stores when the user leaves "Silêncio no Vale" at 10 minutes.
        VodProgressManager.Companion.getInstance(RuntimeEnvironment.getApplication())
            .saveProgress("1005", "demo", "any", 600_000L, 7_860_000L, "Silêncio no Vale", "2022", null, "mkv", null)
        val vod = open()
        // 600000 of 7860000 ms is about 8%, so the movie counts as in progress.
        assertEquals("1", rowText(row(vod, R.id.recyclerCategory, "Em andamento"), R.id.category_count))
        click(row(vod, R.id.recyclerCategory, "Em andamento"))
        waitFor(5000) { titles(vod) == listOf("Silêncio no Vale") }
        // The only movie of the list is the selected one, so a click offers to play it.
        click(card(vod, "Silêncio no Vale"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // 600000 ms is 600 s, shown as 10:00.
        assertEquals("Continuar de 10:00", dialog.listView.adapter.getItem(0))
        // Choosing the resume entry starts the player with the saved position and the movie as
        // JSON.
        dialog.listView.performItemClick(null, 0, 0)
        val started = shadowOf(vod).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(600_000L, started.getLongExtra("start_position", -1))
        assertEquals(1005L, Gson().fromJson(started.getStringExtra("vod_stream_json"), VodStream::class.java).streamId)
    }

    @Test
    fun aFinishedMovieIsNotInProgressAndPlaysFromTheStartWithoutAsking() {
        // 7800000 of 7860000 ms leaves 60 s, so the movie counts as finished.
        VodProgressManager.Companion.getInstance(RuntimeEnvironment.getApplication())
            .saveProgress("1005", "demo", "any", 7_800_000L, 7_860_000L, "Silêncio no Vale", "2022", null, "mkv", null)
        val vod = open()
        assertEquals("0", rowText(row(vod, R.id.recyclerCategory, "Em andamento"), R.id.category_count))
        // The first click selects the movie, the second plays it.
        click(card(vod, "Silêncio no Vale"))
        click(card(vod, "Silêncio no Vale"))
        // No resume dialog is shown, and the player starts at 0.
        assertNull(ShadowDialog.getLatestDialog())
        val started = shadowOf(vod).nextStartedActivity
        assertEquals(0L, started.getLongExtra("start_position", -1))
    }

    @Test
    fun choosingAMovieShowsThePanelsDetailsAndTheTmdbBackdrop() {
        val vod = open()
        click(card(vod, "Silêncio no Vale"))
        val description = vod.findViewById<TextView>(R.id.txtMovieDescription)
        waitFor(5000) { description.text.startsWith("Uma família de agricultores") }
        assertEquals("Silêncio no Vale", vod.findViewById<TextView>(R.id.txtMovieName).text.toString())
        assertEquals("Drama", vod.findViewById<TextView>(R.id.txtMovieGenre).text.toString())
        val backdrop = vod.findViewById<ImageView>(R.id.imgMovieBackdrop)
        // The backdrop loads asynchronously, so this waits longer than for the panel's text.
        waitFor(10000) { backdrop.drawable != null }
    }

    // ---- helpers ----

    private fun open(): VodActivity {
        val vod = Robolectric.buildActivity(VodActivity::class.java).setup().get()
        // An empty list means the first load has not finished; 10 s is the limit.
        waitFor(10000) { vod.allVisibleStreams.isNotEmpty() }
        settle(500)
        return vod
    }

    private fun titles(vod: VodActivity): List<String?> = vod.allVisibleStreams.map { it.title }

    /**
     * The deadline uses the wall clock, while the looper's own clock only moves when it is idled.
     */
    private fun waitFor(timeoutMillis: Long, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            // Fails the test once the deadline passes, but only while the condition is still
            // false.
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            // The short sleep lets background threads post their results before the next idle.
            Thread.sleep(20)
        }
        // One more idle runs what was posted when the condition became true.
        ShadowLooper.idleMainLooper()
    }

    private fun click(view: View) {
        view.performClick()
        settle(300)
    }

    private fun card(vod: VodActivity, title: String): View = row(vod, R.id.recyclerVod, title)

    /** The row of a list whose text views show text, scrolled into view. */
    private fun row(vod: VodActivity, listId: Int, text: String): View {
        val list = vod.findViewById<RecyclerView>(listId)
        for (position in 0 until list.adapter!!.itemCount) {
            // A RecyclerView binds only positions near the screen, so each one is scrolled to
            // before its holder is looked up.
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            // The holder is null when the position is still not bound after the scroll; that
            // position is skipped.
            val holder = list.findViewHolderForAdapterPosition(position)
            if (holder != null && text in texts(holder.itemView)) return holder.itemView
        }
        // The message lists the visible texts of the list as it is now, to show what was there
        // instead.
        throw AssertionError("no row $text in ${texts(list)}")
    }

    private fun rowText(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        // Hidden text views are left out, so text the user cannot see never matches.
        if (view is TextView && view.visibility == View.VISIBLE) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}
