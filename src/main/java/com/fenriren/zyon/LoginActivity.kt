/*
 * Runs the login screen from the typed credentials to Home. onCreate binds the views and sends
 * both the button and the keyboard's Done action to attemptLogin. attemptLogin locks the form and
 * runs one launchSafely block: it authenticates, saves the account as the selected one on the IO
 * dispatcher, puts it in SessionCache, syncs its content and then opens Home. A refused login, a
 * refused sync or an error reported to onError all end in failLogin, which unlocks the form and
 * shows the reason. The QR image shows the cached bitmap first and is then replaced by a refreshed
 * one.
 */
package com.fenriren.zyon

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.fenriren.zyon.models.SavedAuth
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.fenriren.zyon.services.AuthService
import com.fenriren.zyon.services.PanelAssetCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityDecorator
import unnamed.BaseActivity
import unnamed.DatabaseHelper
import unnamed.LogoLoader
import unnamed.SessionCache
import unnamed.WindowConfigurator
import unnamed.launchSafely

/**
 * Login: the account is checked on the panel's servers, saved and selected, its content synced,
 * then Home opens. A refused login stays here with its reason.
 */
class LoginActivity : BaseActivity() {

    /**
     * Set in onCreate and shared with authService, which is built on the same instance.
     */
    private lateinit var databaseHelper: DatabaseHelper
    private lateinit var authService: AuthService

    private lateinit var edtUsername: EditText
    private lateinit var edtPassword: EditText
    private lateinit var btnLogin: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var txtMessage: TextView
    private lateinit var imgQr: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SignalTelemetryGuard.verify(this)
        WindowConfigurator.configure(window)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_login)
        ActivityDecorator.decorate(this)
        LogoLoader.load(findViewById(R.id.imgLoginLogo), this)

        databaseHelper = DatabaseHelper.getInstance(this)
        authService = AuthService(this, databaseHelper)

        edtUsername = findViewById(R.id.edtUsername)
        edtPassword = findViewById(R.id.edtPassword)
        btnLogin = findViewById(R.id.btnLogin)
        progressBar = findViewById(R.id.progressBarLogin)
        txtMessage = findViewById(R.id.txtLoginMessage)
        imgQr = findViewById(R.id.imgLoginQr)

        // Both this listener and the Done action below lead to the same attemptLogin.
        btnLogin.setOnClickListener { attemptLogin() }
        // Returning true only for IME_ACTION_DONE consumes just that action; other editor actions
        // return false and keep the keyboard's default handling.
        edtPassword.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) attemptLogin() }
        }
        loadLoginQr()
    }

    private fun loadLoginQr() {
        // A cached bitmap, if there is one, shows at once; the refresh below replaces it only when
        // it returns a non-null bitmap, so a failed refresh keeps the cached image.
        PanelAssetCache.getLoginQrBitmap()?.let { imgQr.setImageBitmap(it) }
        launchSafely("LoginActivity") {
            PanelAssetCache.refreshLoginQr(this@LoginActivity)?.let { imgQr.setImageBitmap(it) }
        }
    }

    private fun attemptLogin() {
        // Both fields are trimmed, so text made only of spaces counts as empty, and the password
        // is authenticated and saved without its outer spaces.
        val username = edtUsername.text.toString().trim()
        val password = edtPassword.text.toString().trim()
        when {
            // The when stops at the first empty field, so an empty username is reported before an
            // empty password; showMessage returns Unit, which is why it can be returned.
            username.isEmpty() -> return showMessage(getString(R.string.login_empty_user))
            password.isEmpty() -> return showMessage(getString(R.string.login_empty_password))
        }
        // The button stays disabled until failLogin or finish, so it cannot start a second login
        // while one runs.
        setBusy(true)
        showMessage(getString(R.string.login_checking))
        // An error reported to onError shows its message, or the generic login_failed text when it
        // has none, and unlocks the form.
        launchSafely("LoginActivity", onError = { failLogin(it.message ?: getString(R.string.login_failed)) }) {
            val result = authService.authenticate(username, password)
            val serverUrl = result.serverUrl
            // A success without a server URL is treated as a refusal; after this check the local
            // serverUrl is smart-cast to non-null for the saved account and the sync.
            if (!result.success || serverUrl == null) {
                return@launchSafely failLogin(result.error ?: getString(R.string.login_failed))
            }
            val userInfo = result.authResponse?.userInfo
            // The database writes run on the IO dispatcher; the block's result is the saved
            // account carrying its new row id.
            val auth = withContext(Dispatchers.IO) {
                val saved = SavedAuth(
                    username = username,
                    password = password,
                    serverUrl = serverUrl,
                    message = userInfo?.message.orEmpty(),
                    status = userInfo?.status.orEmpty(),
                    expDate = userInfo?.expDate.orEmpty(),
                    isLastSelected = true,
                    portalId = result.portalId
                )
                val id = databaseHelper.saveAuth(saved)
                databaseHelper.setSelectedAuth(id)
                // saved was built without an id, so copy adds the id that saveAuth returned, and
                // that id is the one setSelectedAuth marked.
                saved.copy(id = id)
            }
            // The account is cached before the sync. If the sync is refused, the account stays
            // saved, selected and cached while the user remains on this screen.
            SessionCache.cache(auth)
            showMessage(getString(R.string.login_syncing))
            val sync = authService.synchronizeContentOnLogin(serverUrl, username, password)
            if (!sync.canNavigateToHome) {
                return@launchSafely failLogin(sync.reason)
            }
            // FLAG_ACTIVITY_CLEAR_TOP together with finish() keeps Login out of the back stack
            // under Home.
            startActivity(Intent(this@LoginActivity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }

    private fun failLogin(reason: String) {
        setBusy(false)
        showMessage(reason)
    }

    private fun setBusy(busy: Boolean) {
        // The button is enabled exactly when the form is not busy, and the spinner shows only
        // while busy.
        btnLogin.isEnabled = !busy
        progressBar.visibility = if (busy) View.VISIBLE else View.GONE
    }

    private fun showMessage(message: String) {
        txtMessage.text = message
        // The view's visibility is set on every call, so the first message shows even when the
        // view starts hidden.
        txtMessage.visibility = View.VISIBLE
    }
}
