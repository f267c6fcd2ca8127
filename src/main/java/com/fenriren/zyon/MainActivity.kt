/*
 * Decides where the app goes after launch, or runs a sync on a caller's request. onCreate starts
 * one launchSafely block that warms the splash assets, refreshes the panel's portals and images,
 * and then runs startFlow or, when EXTRA_MANUAL_FULL_SYNC is set, manualSync. startFlow orders the
 * saved accounts with the selected one first, takes the first one checkAuthParallel accepts,
 * selects and caches it, syncs it and opens Home or Login. manualSync syncs the saved account and
 * returns the outcome to the caller through answerSync. Failures of the panel and image steps are
 * caught, so launch continues offline.
 */
package com.fenriren.zyon

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import com.fenriren.zyon.models.SavedAuth
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.fenriren.zyon.services.AuthService
import com.fenriren.zyon.services.PanelAssetCache
import com.fenriren.zyon.services.PanelService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.BaseActivity
import unnamed.DatabaseHelper
import unnamed.SessionCache
import unnamed.WindowConfigurator
import unnamed.launchSafely

/**
 * Launcher: splash, panel sync, saved accounts checked, content sync, then Home (or login).
 * Started for a result with [EXTRA_MANUAL_FULL_SYNC] it only syncs and answers the caller.
 */
class MainActivity : BaseActivity() {

    companion object {
        const val EXTRA_MANUAL_FULL_SYNC = "extra_manual_full_sync"
        const val EXTRA_FORCE_FULL_REFRESH = "extra_force_full_refresh"
        /**
         * answerSync always sets RESULT_OK, so a caller must read this extra, not the result code,
         * to learn whether the sync succeeded.
         */
        const val EXTRA_SYNC_SUCCESS = "extra_sync_success"
        const val EXTRA_SYNC_MESSAGE = "extra_sync_message"
    }

    lateinit var databaseHelper: DatabaseHelper
    lateinit var panelService: PanelService
    lateinit var authService: AuthService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SignalTelemetryGuard.verify(this)
        WindowConfigurator.configure(window)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_main)

        databaseHelper = DatabaseHelper.getInstance(this)
        panelService = PanelService(this, databaseHelper)
        authService = AuthService(this, databaseHelper)

        // Read once here; it chooses both the route below and what onError does.
        val manual = intent.getBooleanExtra(EXTRA_MANUAL_FULL_SYNC, false)
        // On an error the manual path still answers its caller, with success false and no message,
        // while a normal launch falls back to Login.
        launchSafely("MainActivity", onError = { if (manual) answerSync(false, null) else openLogin() }) {
            warmupSplashAssets(this@MainActivity)
            synchronizeCredentialsFromPanel()
            refreshHomeVisualAssets()
            if (manual) manualSync() else startFlow()
        }
    }

    /** Fetches the panel and keeps its portals, so login and validation know the servers. */
    suspend fun synchronizeCredentialsFromPanel() {
        // The try covers both the fetch and the save, so any Exception in either is swallowed.
        try {
            withContext(Dispatchers.IO) {
                val portals = syncPanelFetch(this@MainActivity)?.portals
                // A null or empty portal list is not saved, so the portals stored earlier stay in
                // place.
                if (!portals.isNullOrEmpty()) syncSavePortals(this@MainActivity, portals)
            }
        } catch (e: Exception) {
            // Offline: the portals saved before stay in use.
        }
    }

    /** Downloads the panel's logo, background and QR images for the next screens. */
    suspend fun refreshHomeVisualAssets() {
        withContext(Dispatchers.IO) {
            // Each step has its own runCatching, so a failed logo download does not skip the
            // background or the QR.
            runCatching { refreshLogoFetch(this@MainActivity) }
            runCatching { refreshBgAssetFetch(this@MainActivity) }
            runCatching { PanelAssetCache.warmup(this@MainActivity) }
        }
    }

    private suspend fun startFlow() {
        val savedAuths = withContext(Dispatchers.IO) {
            val selected = databaseHelper.getSelectedAuth()
            // The selected account comes first and is filtered out of the rest to avoid a repeat.
            // For example, saved ids 1, 2 and 3 with 2 selected give 2, 1, 3; with nothing
            // selected the list keeps the stored order.
            listOfNotNull(selected) + databaseHelper.getAllSavedAuths().filter { it.id != selected?.id }
        }
        val valid = coroutineScope { checkAuthParallel(savedAuths, this@MainActivity) }
        // A null answer from checkAuthParallel sends the user to Login.
        if (valid == null) {
            openLogin()
            return
        }
        val auth = valid.first
        // Saving the selection makes this account the first candidate on the next launch.
        withContext(Dispatchers.IO) { databaseHelper.setSelectedAuth(auth.id) }
        SessionCache.cache(auth)
        val sync = syncContent(auth)
        if (sync.canNavigateToHome) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            // The sync's reason is shown as a toast before Login opens, since this screen
            // finishes.
            Toast.makeText(this, sync.reason, Toast.LENGTH_LONG).show()
            openLogin()
        }
    }

    private suspend fun manualSync() {
        // The manual path only syncs the account returned by getSavedAuth and does not check it
        // the way startFlow does.
        val auth = withContext(Dispatchers.IO) { databaseHelper.getSavedAuth() }
        if (auth == null) {
            answerSync(false, "Nenhuma conta ativa para atualizar")
            return
        }
        val sync = syncContent(auth)
        // A forced sync counts only when the full sync ran; a cache kept after a failure does not.
        val success = if (intent.getBooleanExtra(EXTRA_FORCE_FULL_REFRESH, false)) sync.performedFullSync else sync.canNavigateToHome
        answerSync(success, sync.reason)
    }

    /**
     * Normal launches also read EXTRA_FORCE_FULL_REFRESH; when the extra is absent it is false.
     */
    private suspend fun syncContent(auth: SavedAuth) = authService.synchronizeContentOnLogin(
        auth.serverUrl,
        auth.username,
        auth.password,
        forceFullSync = intent.getBooleanExtra(EXTRA_FORCE_FULL_REFRESH, false)
    )

    private fun answerSync(success: Boolean, message: String?) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_SYNC_SUCCESS, success).putExtra(EXTRA_SYNC_MESSAGE, message))
        finish()
    }

    private fun openLogin() {
        // finish() keeps the launcher out of the back stack beneath Login.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
