/*
 * Tests the accounts screen and Home in the states that the launcher, login and an account switch
 * leave them. loginAsNewUser either runs the launcher first or starts login from a given intent,
 * then types the account and returns whatever screen login started. The other helpers build a
 * screen and settle for a fixed time before it is read. Started screens are read from the shadow's
 * queue of started intents, so each check consumes one. The update test passes a launcher's result
 * back into Home by hand.
 */
package com.fenriren.zyon

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.DeviceIdHelper

/** The accounts screen and Home, after a login against the stand-in servers. */
class HomeTest : AppTestBase() {

    /**
     * Takes the next intent from the activity's queue of started ones, or null when none is left;
     * each call consumes one.
     */
    private fun nextScreen(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** A new user: the launcher syncs the panel and sends to login, the login opens Home. */
    private fun loginAsNewUser(user: String, password: String, intent: Intent? = null): Intent? {
        // Without an intent, the launcher runs first and 3 s pass. With one, such as the intent
        // from the accounts screen's add row, login is built from it and the launcher step is
        // skipped.
        if (intent == null) {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            settle(3000)
        }
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.edtUsername).setText(user)
        login.findViewById<EditText>(R.id.edtPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        // This is a fixed 4 s rather than a wait on a condition, so the result is null if login
        // has not handed over by then.
        settle(4000)
        return nextScreen(login)
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle(2000) }

    /**
     * The first child of the content view; its orientation shows which Home layout was chosen.
     */
    private fun root(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout

    private fun accounts(): Activity = Robolectric.buildActivity(PlaylistActivity::class.java).setup().get().also { settle(2000) }

    /**
     * The !! fails when no holder is bound at that position.
     */
    private fun itemView(activity: Activity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.recycler_corpo).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun accountsListTwoSavedAccountsAndPickingTheOtherRestartsIntoHomeWithIt() {
        assertEquals(HomeActivity::class.java.name, loginAsNewUser("demo", "demo123")?.component?.className)
        val first = accounts()
        // With one saved account, position 1 is the add row, which opens login.
        itemView(first, 1).performClick()
        val add = nextScreen(first)!!
        assertEquals(LoginActivity::class.java.name, add.component?.className)
        assertEquals(HomeActivity::class.java.name, loginAsNewUser("maria", "maria123", add)?.component?.className)

        val screen = accounts()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_corpo)
        // Two accounts plus the add row.
        assertEquals(3, list.adapter!!.itemCount)
        val names = (0..1).map { itemView(screen, it).findViewById<TextView>(R.id.playlistName).text.toString() }
        val badges = (0..1).map { itemView(screen, it).findViewById<ImageView>(R.id.playlistBadge).visibility }
        // The account logged in last is the selected one, and only it is marked.
        assertEquals(setOf("Zyon Principal", "Zyon Reserva"), names.toSet())
        // Row order is not fixed, so the test finds maria's index and treats the other row, 1 -
        // maria, as demo's.
        val maria = names.indexOf("Zyon Reserva")
        assertEquals(View.VISIBLE, badges[maria])
        assertEquals(View.GONE, badges[1 - maria])
        assertEquals(DeviceIdHelper.getDeviceToken(app), screen.findViewById<TextView>(R.id.Mac_Address).text.toString())
        assertEquals("Zyon Stub - painel de testes local", screen.findViewById<TextView>(R.id.footer_text).text.toString())
        assertNotNull(screen.findViewById<ImageView>(R.id.qrImageView).drawable)
        screen.findViewById<View>(R.id.btnPagar).performClick()
        // Pay and support open the panel's pages, which appear as the data of the started intents.
        assertEquals(servers.panelBase() + "pay.html", nextScreen(screen)?.dataString)
        screen.findViewById<View>(R.id.btnSuporte).performClick()
        assertEquals(servers.panelBase() + "support.html", nextScreen(screen)?.dataString)

        // Picking the unselected demo row restarts the launcher, which then hands over to Home
        // with demo logged in.
        itemView(screen, 1 - maria).performClick()
        settle(1000)
        val relaunch = nextScreen(screen)!!
        assertEquals(MainActivity::class.java.name, relaunch.component?.className)
        val launcher = Robolectric.buildActivity(MainActivity::class.java, relaunch).setup().get()
        settle(4000)
        assertEquals(HomeActivity::class.java.name, nextScreen(launcher)?.component?.className)
        assertEquals("demo", home().findViewById<TextView>(R.id.txtUser).text.toString())
    }

    @Test
    fun anEmptyAccountListSaysSoAndKeepsOnlyAdd() {
        val screen = accounts()
        // With no account, the list holds only the add row.
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recycler_corpo).adapter!!.itemCount)
        assertEquals("Nenhuma lista encontrada. Clique em 'Adicionar' para criar uma nova.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dashboardShowsAccountTokenPanelVariantLogoAndAds() {
        // Before any panel was fetched Home takes the default layout: dashboard, tiles, ads below.
        val fresh = home()
        // Before any panel is fetched, the root is vertical and the user text shows a placeholder.
        assertEquals(LinearLayout.VERTICAL, root(fresh).orientation)
        assertEquals("--", fresh.findViewById<TextView>(R.id.txtUser).text.toString())

        loginAsNewUser("demo", "demo123")
        val screen = home()
        // The stand-in panel names layout variant 1: dashboard and tiles on the left, ads on the right.
        assertEquals(LinearLayout.HORIZONTAL, root(screen).orientation)
        assertEquals("demo", screen.findViewById<TextView>(R.id.txtUser).text.toString())
        // The expiry text must match the date pattern that the regex spells out.
        assertTrue(Regex("\\d{2}/\\d{2}/203[56]").matches(screen.findViewById<TextView>(R.id.vencimento).text))
        assertEquals(DeviceIdHelper.getDeviceToken(app), screen.findViewById<TextView>(R.id.txtMacAddress).text.toString())
        assertNotNull(screen.findViewById<ImageView>(R.id.logo).drawable)
        val ads = screen.findViewById<WebView>(R.id.adsHome)
        assertEquals(View.VISIBLE, ads.visibility)
        // The ads view must have loaded the panel's ads page.
        assertEquals(servers.panelBase() + "ads.html", shadowOf(ads).lastLoadedUrl)
    }

    @Test
    fun everyTileOpensItsScreen() {
        loginAsNewUser("demo", "demo123")
        val screen = home()
        val tiles = mapOf(
            R.id.lyLive to LiveActivity::class.java, R.id.lyEsporteCanais to SportActivity::class.java,
            R.id.lyMovie to VodActivity::class.java, R.id.lySeries to SeriesActivity::class.java,
            R.id.lyKids to KidsActivity::class.java, R.id.lyAgenda to SportAgendaActivity::class.java,
            R.id.lyChange to PlaylistActivity::class.java, R.id.lySetting to SettingsActivity::class.java,
            R.id.lyPesquisa to GlobalSearchActivity::class.java, R.id.lyNovelas to SeriesActivity::class.java
        )
        // Each click pops the intent it started, so the queue is empty before the next tile is
        // clicked.
        for ((tile, screenClass) in tiles) {
            screen.findViewById<View>(tile).performClick()
            assertEquals(screenClass.name, nextScreen(screen)?.component?.className)
        }
        // The loop has already popped the novelas intent, so a second click is needed to read its
        // filter extra.
        screen.findViewById<View>(R.id.lyNovelas).performClick()
        assertTrue(nextScreen(screen)!!.getBooleanExtra("extra_filter_novelas", false))

        screen.findViewById<View>(R.id.lyAtualizar).performClick()
        settle(500)
        // The update tile starts the launcher for a result with both full-refresh flags set, and
        // disables itself until the answer comes back.
        val update = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MainActivity::class.java.name, update.intent.component?.className)
        assertTrue(update.intent.getBooleanExtra("extra_manual_full_sync", false))
        assertTrue(update.intent.getBooleanExtra("extra_force_full_refresh", false))
        assertFalse(screen.findViewById<View>(R.id.lyAtualizar).isEnabled)
        // The launcher runs the full sync and answers; Home shows its answer.
        val sync = Robolectric.buildActivity(MainActivity::class.java, update.intent).setup().get()
        settle(4000)
        val answer = shadowOf(sync).resultIntent
        assertTrue(answer.getBooleanExtra("extra_sync_success", false))
        shadowOf(screen).receiveResult(update.intent, shadowOf(sync).resultCode, answer)
        // Home toasts the answer's message, or this default text when the answer has none.
        assertEquals(answer.getStringExtra("extra_sync_message") ?: "Atualizado com sucesso", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.findViewById<View>(R.id.lyAtualizar).isEnabled)
    }

    @Test
    fun withoutNovelaCategoriesOrAccountTheTilesSaySo() {
        val screen = home()
        // With no panel or account saved, the tile still opens the series screen, but without the
        // filter extra, and a toast says why.
        screen.findViewById<View>(R.id.lyNovelas).performClick()
        val series = nextScreen(screen)!!
        assertEquals(SeriesActivity::class.java.name, series.component?.className)
        assertFalse(series.hasExtra("extra_filter_novelas"))
        assertEquals("Filtro de novelas indisponível. Exibindo todas as séries.", ShadowToast.getTextOfLatestToast())

        screen.findViewById<View>(R.id.lyAtualizar).performClick()
        settle(500)
        // With no account, nothing is started and the tile stays enabled.
        assertNull(nextScreen(screen))
        assertEquals("Nenhuma conta ativa para atualizar", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.findViewById<View>(R.id.lyAtualizar).isEnabled)
    }

    @Test
    fun backAndExitAskBeforeClosing() {
        val screen = home()
        // Back goes through the dispatcher and shows a confirm dialog; cancel closes the dialog
        // without finishing Home.
        screen.onBackPressedDispatcher.onBackPressed()
        val asked = ShadowDialog.getLatestDialog()
        assertTrue(asked.isShowing)
        assertEquals("Deseja realmente sair do aplicativo?", asked.findViewById<TextView>(R.id.dialogMessage).text.toString())
        asked.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(asked.isShowing)
        assertFalse(screen.isFinishing)

        // The exit tile also asks with a dialog, and its exit button finishes Home.
        screen.findViewById<View>(R.id.lyExit).performClick()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        exit.findViewById<View>(R.id.btnExit).performClick()
        assertTrue(screen.isFinishing)
    }
}
