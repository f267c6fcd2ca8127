/*
 * Checks the data rules of AuthService, PanelService and the cache behind getDb() by calling them
 * directly, with no screen involved. Suspending service calls run inside runBlocking, so each test
 * waits for them on its own thread. Every test starts from the empty session cache and fresh
 * singletons that the base class sets up, so any count or saved account comes only from the calls
 * that test makes.
 */
package com.fenriren.zyon

import android.graphics.BitmapFactory
import com.fenriren.zyon.models.SavedAuth
import com.fenriren.zyon.services.AuthService
import com.fenriren.zyon.services.PanelService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The data rules the start, login and update jobs rest on, against the stand-in servers. */
class DataTest : AppTestBase() {

    /**
     * A getter, so the address is read from the running servers on each use and follows the
     * loopback port they were given at start.
     */
    private val p1 get() = servers.portalBase("p1")

    /**
     * Status is fixed to "Active", and the message and expiry are left empty. The server defaults
     * to portal p1, so only accounts of another portal need to pass one.
     */
    private fun account(user: String, password: String, server: String = p1) =
        SavedAuth(username = user, password = password, serverUrl = server, message = "", status = "Active", expDate = "")

    @Test
    fun savedAccountCheckRefusesWrongPasswordAndExpiredAccount() = runBlocking {
        val auth = AuthService(app, db)
        val ok = auth.validateSavedAuth("demo", "demo123", p1)!!
        assertTrue(ok.success)
        assertEquals(1, ok.authResponse!!.userInfo.auth)

        val wrong = auth.validateSavedAuth("demo", "errada", p1)!!
        assertFalse(wrong.success)
        assertEquals("Credenciais invalidas", wrong.error)
        assertFalse(auth.validateSavedAuth("old", "old123", p1)!!.success)
        // An account of another portal is not known on this server.
        assertFalse(auth.validateSavedAuth("maria", "maria123", p1)!!.success)
    }

    @Test
    fun loginSyncIsFullFirstThenFollowsOnlyTheChangedCategories() = runBlocking {
        val live = JsonParser.parseString(File("stubs/server/data/live.json").readText()).asJsonObject
        // The expected count of category "2" streams comes from the same data file, read relative
        // to the working directory. Category ids are compared as strings.
        val sports = live.getAsJsonArray("streams").count { it.asJsonObject["category_id"].asString == "2" }
        val auth = AuthService(app, db)

        // On an empty cache the first login sync must be a full one and must store every stream in
        // the file for the user.
        val first = auth.synchronizeContentOnLogin(p1, "demo", "demo123")
        assertTrue(first.canNavigateToHome)
        assertTrue(first.performedFullSync)
        assertEquals(live.getAsJsonArray("streams").size(), db.countLiveStreams("demo"))
        assertEquals(sports, db.countLiveStreamsInCategory("demo", "2"))
        assertTrue(db.countAllSeries("demo") > 0)
        assertTrue(db.hasCachedData("demo", "vod"))

        // Within four hours only the categories that changed are followed: one the cache lost
        // comes back with its channels, and nothing else is fetched.
        val categories = JsonParser.parseString(db.getCategoriesJson("demo", "live")).asJsonArray
        // Simulates a cache that lost category "2": its entry is dropped from the saved live
        // categories and its streams are deleted, while every other category stays.
        val kept = JsonArray().apply { categories.filter { it.asJsonObject["category_id"].asString != "2" }.forEach { add(it) } }
        db.saveCategories("demo", "live", kept.toString())
        db.deleteStreamsInCategories("demo", "live", listOf("2"))

        // The next sync finds only that category missing. It reports just the "live" type, names
        // the one added category and refills that category's streams to the file's count.
        val diff = auth.synchronizeContentOnLogin(p1, "demo", "demo123")
        assertFalse(diff.performedFullSync)
        assertEquals(listOf("live"), diff.updatedCategories)
        assertEquals(listOf("Esportes"), diff.addedCategoriesByType["live"])
        assertEquals(sports, db.countLiveStreamsInCategory("demo", "2"))

        val unchanged = auth.synchronizeContentOnLogin(p1, "demo", "demo123")
        assertTrue(unchanged.updatedCategories.isEmpty())
        assertTrue(unchanged.reason.startsWith("Cache valido"))

        // A failed forced update keeps Home reachable on the cache and says so.
        val failed = auth.synchronizeContentOnLogin(p1, "demo", "errada", forceFullSync = true)
        assertTrue(failed.canNavigateToHome)
        assertFalse(failed.performedFullSync)
        assertTrue(failed.reason.startsWith("Falha ao atualizar"))
        assertEquals(sports, db.countLiveStreamsInCategory("demo", "2"))
    }

    @Test
    fun cacheReadsLooseStreamFieldsAndFiltersSearchesAndPages() {
        fun stream(json: String) = JsonParser.parseString(json).asJsonObject
        // Three loose records: one with its id as a string, one with its id as a number, and one
        // with no id. The first has an empty rating and a second category list, and added times
        // are given as strings.
        db.saveStreams("demo", "vod", listOf(
            stream("""{"stream_id":"7","name":"AÇÃO TOTAL","rating":"","category_id":"1","category_ids":[1,3],"added":"1700000000"}"""),
            stream("""{"stream_id":8,"name":"Outro","title":"Outro filme","rating":"7.5","category_id":"2","added":"5"}"""),
            stream("""{"name":"sem id","category_id":"2"}""")
        ), replaceAll = true)

        // Category "3" appears only in the first record's category_ids, so this lookup must read
        // that list and not just category_id.
        val byCategoryList = db.getVodStreamsByCategory("demo", "3", 10, 0)
        assertEquals(listOf(7L), byCategoryList.map { it.streamId })
        assertNull(byCategoryList[0].rating)
        assertEquals(7.5, db.getVodStreams("demo", listOf("8")).single().rating!!, 0.0)
        // The lower-case query "ação" matches "AÇÃO TOTAL", so the search folds case on accented
        // letters too.
        assertEquals(listOf(7L), db.searchVodStreams("demo", "ação", 10).map { it.streamId })
        assertEquals(listOf(8L), db.getVodStreamsPage("demo", 1, 1).map { it.streamId })
        // Only record 7 was added after 1_000_000_000; record 8's added value of 5 falls before
        // that.
        assertEquals(listOf(7L), db.getRecentlyAddedVod("demo", 1_000_000_000L).map { it.streamId })
        // Record 7 counts once under "1" and once under "3", and record 8 under "2". The "all"
        // count is 2, so the record with no id is not kept.
        assertEquals(mapOf("1" to 1, "3" to 1, "2" to 1, "all" to 2), db.getCategoryCounts("demo", "vod"))
    }

    @Test
    fun savingAnAccountAgainKeepsOneAndOnlyOneIsSelected() {
        val demo = db.saveAuth(account("demo", "demo123"))
        val maria = db.saveAuth(account("maria", "maria123", servers.portalBase("p2")))
        // Saving the same user and server again returns the first id and replaces the password, so
        // there are still only two saved accounts.
        assertEquals(demo, db.saveAuth(account("demo", "nova")))
        assertEquals(2, db.getAllSavedAuths().size)

        db.setSelectedAuth(maria)
        db.setSelectedAuth(demo)
        assertEquals(listOf(demo), db.getAllSavedAuths().filter { it.isLastSelected }.map { it.id })
        assertEquals("nova", db.getSavedAuth()!!.password)
    }

    @Test
    fun panelAnswerIsKeptForTheScreensWithTheAccountsPortalFirst() = runBlocking {
        db.setSelectedAuth(db.saveAuth(account("maria", "maria123", servers.portalBase("p2"))))
        val service = PanelService(app, db)

        // The answer is stored where the static getters can read it with only the context, as
        // screens do without a service instance.
        val panel = service.fetchPanel()
        assertNotNull(panel)
        assertEquals("p2", panel!!.portals!!.first().panelId)
        assertEquals(1, PanelService.getLayoutVariant(app))
        assertEquals(listOf("Novelas"), PanelService.getNovelaCategories(app))
        assertTrue(PanelService.getPaymentLink(app)!!.startsWith(servers.panelBase()))
        assertEquals("stubtmdbkey0001", service.getTmdbApiKey())

        // The logo is written to the file that getLogoFile names, and that file must decode as a
        // bitmap.
        val logo = service.downloadLogo()
        assertEquals(PanelService.getLogoFile(app), logo)
        assertNotNull(BitmapFactory.decodeFile(logo!!.path))
    }
}
