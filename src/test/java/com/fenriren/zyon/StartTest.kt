/*
 * Tests MainActivity as the launcher and LoginActivity's form, reading where each sends the user
 * from the next started activity and what it stored from db. start builds MainActivity and waits
 * until it finishes; login fills and submits the form and waits until the activity finishes or its
 * button is enabled again. Both waits go through waitUntil, which returns without error when time
 * runs out, so a screen that never settles shows up as a failed assertion after it.
 */
package com.fenriren.zyon

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher, the login and the manual update, against the stand-in servers. */
class StartTest : AppTestBase() {

    private fun start(intent: Intent? = null): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // MainActivity finishes after sending the user on; with extra_manual_full_sync it finishes
        // with a result instead.
        waitUntil { activity.isFinishing }
        return activity
    }

    private fun login(user: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edtUsername).setText(user)
        activity.findViewById<EditText>(R.id.edtPassword).setText(password)
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
        // Finishing means the login went through; an enabled button again means the attempt ended
        // with a message on the form.
        waitUntil { activity.isFinishing || activity.findViewById<TextView>(R.id.btnLogin).isEnabled }
        return activity
    }

    private fun waitUntil(done: () -> Boolean) {
        // At most 300 rounds of settle(100); the condition is checked before settling, so one
        // already true returns at once.
        repeat(300) {
            if (done()) return
            settle(100)
        }
    }

    private fun message(activity: Activity) = activity.findViewById<TextView>(R.id.txtLoginMessage).text.toString()

    /**
     * The ?. chain yields null when nothing was started or the intent names no component.
     */
    private fun nextScreen(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstStartShowsLoginAndTheNextStartGoesHome() {
        val first = start()
        // With no saved account the first start goes to LoginActivity; the second start below goes
        // home because the login saved demo.
        assertEquals(LoginActivity::class.java.name, nextScreen(first))
        assertTrue(first.isFinishing)

        assertEquals(HomeActivity::class.java.name, nextScreen(login("demo", "demo123")))
        assertEquals(HomeActivity::class.java.name, nextScreen(start()))
    }

    @Test
    fun goodLoginSavesTheAccountSyncsAndOpensHome() {
        val activity = login("demo", "demo123")
        assertEquals(HomeActivity::class.java.name, nextScreen(activity))
        val saved = db.getSavedAuth()
        assertNotNull(saved)
        assertEquals("demo", saved!!.username)
        assertTrue(db.hasCachedData("demo", "live"))
    }

    @Test
    fun wrongPasswordExpiredAccountAndEmptyFieldsStayOnLogin() {
        val empty = login("demo", "")
        // An empty password is refused with the login_empty_password text from the resources.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_empty_password), message(empty))

        val wrong = login("demo", "nope")
        assertEquals(null, nextScreen(wrong))
        assertTrue(message(wrong).contains("credenciais", ignoreCase = true))

        val expired = login("old", "old123")
        assertEquals(null, nextScreen(expired))
        assertTrue(message(expired).contains("vencido", ignoreCase = true))
        // Failed logins leave no saved account behind.
        assertEquals(null, db.getSavedAuth())
    }

    @Test
    fun theSelectedAccountIsCheckedFirst() {
        assertEquals(HomeActivity::class.java.name, nextScreen(login("demo", "demo123")))
        assertEquals(HomeActivity::class.java.name, nextScreen(login("maria", "maria123")))
        val home = start()
        assertEquals(HomeActivity::class.java.name, nextScreen(home))
        // After two good logins the saved account is maria, the last one used, and start still
        // goes home.
        assertEquals("maria", db.getSavedAuth()!!.username)
    }

    @Test
    fun manualUpdateAnswersWithItsResult() {
        val noAccount = start(Intent().putExtra("extra_manual_full_sync", true))
        assertEquals(Activity.RESULT_OK, shadowOf(noAccount).resultCode)
        // Even with no account the manual sync answers RESULT_OK; the default true means a missing
        // extra_sync_success would fail this check.
        assertFalse(shadowOf(noAccount).resultIntent.getBooleanExtra("extra_sync_success", true))

        assertEquals(HomeActivity::class.java.name, nextScreen(login("demo", "demo123")))
        val sync = start(Intent().putExtra("extra_manual_full_sync", true).putExtra("extra_force_full_refresh", true))
        assertTrue(sync.isFinishing)
        // The default false means a missing extra_sync_success fails here; with an account the
        // sync reports success and a message.
        assertTrue(shadowOf(sync).resultIntent.getBooleanExtra("extra_sync_success", false))
        assertNotNull(shadowOf(sync).resultIntent.getStringExtra("extra_sync_message"))
        // In manual mode MainActivity only answers its caller and starts no screen.
        assertEquals(null, nextScreen(sync))
    }
}
