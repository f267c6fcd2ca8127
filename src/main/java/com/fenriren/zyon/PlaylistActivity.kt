/*
 * Lists the saved logins as a grid of playlists and shows panel-supplied texts, a QR code, the app
 * version and a device token around it. The user can pick a playlist, open the login screen, open
 * payment or support links, or restart the app. onCreate runs setup in a fixed order, and
 * loadPlaylists needs the database, the views and the adapter to be ready before it starts. The
 * same playlists list object is cleared and refilled each load, and the adapter is then told to
 * redraw. Choosing a playlist stores its id in the database and in SharedPreferences, then
 * relaunches the app from its launcher intent.
 */
package com.fenriren.zyon

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenriren.zyon.models.Playlist
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.fenriren.zyon.services.PanelService

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import unnamed.BannerLoader
import unnamed.BaseActivity
import unnamed.BrandingHelper
import unnamed.DatabaseHelper
import unnamed.DeviceIdHelper
import unnamed.PortalAdapter
import unnamed.WindowHelper
import unnamed.launchSafely
import unnamed.launchSafelyOn

class PlaylistActivity : BaseActivity() {
    companion object {
        // Fallback text if the panel returns no footer note
        private const val DEFAULT_FOOTER_TEXT = "O Matrix Zyon leva ate voce Entretenimento com Qualidade"
        /**
         * Number of columns in the playlist grid, passed straight to GridLayoutManager.
         */
        private const val GRID_COLUMNS = 4
    }

    private lateinit var recyclerPlaylist: RecyclerView
    private lateinit var btnReload: AppCompatButton
    private lateinit var btnPagar: AppCompatButton
    private lateinit var btnSuporte: AppCompatButton
    private lateinit var txtVersion: TextView
    private lateinit var txtMacAddress: TextView
    private lateinit var txtZap: TextView
    private lateinit var txtSubtitle: TextView
    private lateinit var footerNoteText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var qrImageView: ImageView

    private lateinit var databaseHelper: DatabaseHelper
    private lateinit var portalAdapter: PortalAdapter
    /**
     * This same list instance is handed to PortalAdapter. loadPlaylists mutates it in place, so
     * reassigning the field would leave the adapter holding the old list.
     */
    private var playlists = mutableListOf<Playlist>()
    /**
     * Passed as onError to the launch helpers. The failure may be reported off the main thread, so
     * the toast is posted with runOnUiThread.
     */
    private val errorHandler: (Throwable) -> Unit = {
        runOnUiThread {
            Toast.makeText(this, "Não foi possível concluir a ação. Tente novamente.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any window or view setup.
        SignalTelemetryGuard.verify(this)
        setupWindow()
        // Must come before every findViewById call, including the ones in the branding steps and
        // bindViews.
        setContentView(R.layout.activity_playlist)
        BrandingHelper.applyBackground(this)
        val logoView = findViewById<ImageView>(R.id.App_version)
        BrandingHelper.applyLogo(logoView, this)
        BrandingHelper.applyLogoAnimation(logoView, this)
        // Fall back to the second image view when the first one is not in the layout
        val bannerView: ImageView = findViewById<ImageView>(R.id.signalZapo) ?: findViewById<ImageView>(R.id.bgImage)
        BannerLoader.load(bannerView, this)
        // The order matters. databaseHelper and the views must exist before setupRecyclerView and
        // loadPlaylists use them, and loadPlaylists needs portalAdapter and progressBar.
        initDatabase()
        bindViews()
        bindButtons()
        setupRecyclerView()
        loadPlaylists()
    }

    private fun setupWindow() {
        WindowHelper.configure(window)
        // Keeps the screen on while this activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun bindViews() {
        recyclerPlaylist = findViewById(R.id.recycler_corpo)
        btnReload = findViewById(R.id.btnReload)
        btnPagar = findViewById(R.id.btnPagar)
        btnSuporte = findViewById(R.id.btnSuporte)
        txtVersion = findViewById(R.id.txtVersion)
        txtMacAddress = findViewById(R.id.Mac_Address)
        txtSubtitle = findViewById(R.id.txt_subtitle)
        footerNoteText = findViewById(R.id.footer_text)
        txtZap = findViewById(R.id.txtZap)
        progressBar = findViewById(R.id.progressBar)
        qrImageView = findViewById(R.id.qrImageView)

        // Set version
        txtVersion.text = "v${getAppVersion()}"

        // Load dynamic footer note
        loadFooterNote()
        loadZapText()

        // The token is shown in the view whose id is Mac_Address.
        val mac = DeviceIdHelper.getDeviceToken(this)
        txtMacAddress.text = mac

        // Either shows a cached bitmap at once or starts an asynchronous load.
        loadQrCode()
    }

    private fun loadFooterNote() {
        val notaRodape = PanelService.getFooterNote(this)

        // Use notaRodape, or fallback to default if empty
        footerNoteText.text = notaRodape?.takeIf { it.isNotBlank() } ?: DEFAULT_FOOTER_TEXT
    }

    private fun loadZapText() {
        val zapText = PanelService.getZapText(this)
        // A null or blank text hides the view with GONE, so it takes no space in the layout.
        if (!zapText.isNullOrBlank()) {
            txtZap.text = zapText
            txtZap.visibility = View.VISIBLE
        } else {
            txtZap.visibility = View.GONE
        }
    }

    private fun bindButtons() {
        // Reload restarts the whole app through its launcher intent; it does not just reload the
        // list.
        btnReload.setOnClickListener { restartApp() }
        btnPagar.setOnClickListener {
            openUrl(PanelService.getPaymentLink(this), "Link de pagamento indisponível")
        }
        btnSuporte.setOnClickListener {
            openUrl(PanelService.getSupportLink(this), "Link de suporte indisponível")
        }
    }

    private fun setupRecyclerView() {
        recyclerPlaylist.layoutManager = GridLayoutManager(this, GRID_COLUMNS)

        // Portal Adapter with callback for selection
        portalAdapter = PortalAdapter(playlists) { playlist, isAddButton ->
            when {
                isAddButton -> openLogin()
                playlist != null -> selectPlaylist(playlist)
            }
        }

        recyclerPlaylist.adapter = portalAdapter
    }

    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun setProgressVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the bar frees its layout space while hidden.
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun initDatabase() {
        databaseHelper = DatabaseHelper.getInstance(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending coroutines are cancelled first, then the database is shut down and closed.
        cancelScope("destroy")
        closeDatabase()
    }

    private fun cancelScope(reason: String) {
        try {
            // The cancellation message is "PlaylistActivity-" plus the reason, for example
            // "PlaylistActivity-destroy". Any exception is swallowed so that onDestroy still
            // reaches closeDatabase.
            lifecycle.coroutineScope.coroutineContext.cancel(CancellationException("PlaylistActivity-$reason"))
        } catch (_: Exception) {
        }
    }

    @Suppress("DEPRECATION")
    @kotlin.Deprecated(message = "Deprecated in the framework; kept for compatibility with existing navigation flow")
    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, finish ends this activity explicitly.
        finish() // Fechar o app ao pressionar voltar
    }

    private fun closeDatabase() {
        try {
            // The guard covers an onCreate that failed before initDatabase ran. shutdown is called
            // before close, and any error from either is ignored.
            if (::databaseHelper.isInitialized) {
                databaseHelper.shutdown()
                databaseHelper.close()
            }
        } catch (_: Exception) {
        }
    }

    private fun launchWithHandler(
        block: suspend CoroutineScope.() -> Unit
    ) = launchSafelyOn("PlaylistActivity", context = kotlinx.coroutines.Dispatchers.Default, onError = errorHandler, block = block)

    /**
     * Passes no dispatcher. The blocks that use it touch views directly and switch to
     * Dispatchers.Default only for database work.
     */
    private fun launchWithHandlerDefault(
        block: suspend CoroutineScope.() -> Unit
    ) = launchSafely("PlaylistActivity", onError = errorHandler, block = block)

    private fun loadPlaylists() {
        launchWithHandlerDefault {
            try {
                // The spinner is shown before the background switch and hidden on both the success
                // and error paths.
                setProgressVisible(true)

                // Load portals and selected ID in background
                val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) {
                    val auths = databaseHelper.getAllSavedAuths()
                    val selectedAuth = databaseHelper.getSelectedAuth()

                    // Display name rule. With no portalId, the name is the host part of serverUrl,
                    // without scheme, port or path. With a portalId, it is the portal's name. It
                    // falls back to the host when the portal is missing or its name is empty.
                    val playlistItems = auths.map { auth ->
                        // Try to get portal name from associated portal, fallback to extracting from serverUrl
                        val displayName = if (auth.portalId.isNullOrEmpty()) {
                            // No portal association - use domain name directly
                            extractHost(auth.serverUrl)
                        } else {
                            // Login from portal (has portal association) - use portal name
                            val portal = databaseHelper.getPortalById(auth.portalId)
                            if (portal != null && portal.name.isNotEmpty()) {
                                portal.name
                            } else {
                                // Portal missing or unnamed, fallback to domain name
                                extractHost(auth.serverUrl)
                            }
                        }

                        Playlist(
                            id = auth.id,
                            name = displayName,
                            url = auth.serverUrl,
                            username = auth.username,
                            password = auth.password,
                            isSelected = selectedAuth?.id == auth.id
                        )
                    }
                    Pair(playlistItems, selectedAuth?.id)
                }

                // Cleared and refilled on the calling coroutine, after withContext returns, before
                // the adapter is notified.
                playlists.clear()
                playlists.addAll(result.first)

                // Update adapter with playlists and selected ID
                portalAdapter.setSelectedId(result.second)
                portalAdapter.notifyDataSetChanged()
                setProgressVisible(false)

                // The spinner is already hidden at this point. The toast tells the user to add a
                // list.
                if (playlists.isEmpty()) {
                    showToast("Nenhuma lista encontrada. Clique em 'Adicionar' para criar uma nova.")
                }
            } catch (e: Exception) {
                // Any failure in reading or building the list hides the spinner and shows the
                // exception message.
                setProgressVisible(false)
                showToast("Erro ao carregar listas: ${e.message}")
            }
        }
    }

    private fun loadQrCode() {
        // Try to use cached QR bitmap first
        val cachedBitmap = com.fenriren.zyon.services.PanelAssetCache.getPlaylistQrBitmap()
        // A cached bitmap is shown synchronously, with no coroutine started.
        if (cachedBitmap != null) {
            qrImageView.setImageBitmap(cachedBitmap)
            qrImageView.visibility = View.VISIBLE
            return
        }

        // If not cached, try to refresh/load it
        qrImageView.setImageDrawable(null)
        qrImageView.visibility = View.GONE

        launchWithHandlerDefault {
            val bitmap = com.fenriren.zyon.services.PanelAssetCache.refreshPlaylistQr(this@PlaylistActivity)
            if (bitmap != null) {
                qrImageView.setImageBitmap(bitmap)
                qrImageView.visibility = View.VISIBLE
            } else {
                // QR code not available
                showToast("QR code indisponível no momento.")
            }
        }
    }

    private fun openUrl(url: String?, errorMessage: String) {
        // A null or whitespace-only URL shows the caller's errorMessage and opens nothing.
        val normalizedUrl = url?.trim().orEmpty()
        if (normalizedUrl.isEmpty()) {
            showToast(errorMessage)
            return
        }

        // Prepend https:// if no protocol is provided
        val finalUrl = if (normalizedUrl.startsWith("http://", ignoreCase = true) ||
            normalizedUrl.startsWith("https://", ignoreCase = true)
        ) {
            normalizedUrl
        } else {
            "https://$normalizedUrl"
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (_: android.content.ActivityNotFoundException) {
            showToast("Nenhum navegador encontrado para abrir o link")
        } catch (e: Exception) {
            showToast("Erro ao abrir link: ${e.message}")
        }
    }

    private fun restartApp() {
        try {
            // The toast is shown before relaunching, since this activity may be finished right
            // after.
            showToast("Reiniciando aplicativo...")
            relaunchApp()
        } catch (e: Exception) {
            showToast("Erro ao reiniciar: ${e.message}")
        }
    }

    private fun relaunchApp() {
        try {
            // If the package has no launch intent, nothing happens and this activity stays open.
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                // Clear all activities and start fresh
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
                // Starts the fresh launcher task, then finishes this activity and the ones below
                // it in the same task with the same affinity.
                finishAffinity()
            }
        } catch (_: Exception) {
            // If the relaunch fails, only this activity is closed.
            finish()
        }
    }

    private fun selectPlaylist(playlist: Playlist) {
        // Save selection to database and relaunch the app
        launchWithHandlerDefault {
            try {
                // Run database updates in background
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) {
                    // The database write runs on Dispatchers.Default. The preference write and
                    // relaunch follow only if it succeeds.
                    databaseHelper.setSelectedAuth(playlist.id)
                }

                // Track as last used playlist in SharedPreferences
                getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("last_used_playlist_id", playlist.id)
                    .putString("last_used_playlist_name", playlist.name)
                    .putLong("last_used_time", System.currentTimeMillis())
                    .apply()

                showToast("Lista '${playlist.name}' selecionada!")

                // Relaunch app
                relaunchApp()
            } catch (e: Exception) {
                showToast("Erro ao selecionar lista: ${e.message}")
            }
        }
    }

    private fun extractHost(url: String): String {
        return try {
            // A string that java.net.URL cannot parse, such as one without a scheme, throws, and
            // the raw string is returned unchanged.
            java.net.URL(url).host ?: url
        } catch (_: Exception) {
            url
        }
    }

    private fun getAppVersion(): String {
        return try {
            // A null versionName or any lookup failure yields "1.0", so the version label reads
            // "v1.0".
            packageManager.getPackageInfo(packageName, 0).versionName ?: "1.0"
        } catch (_: Exception) {
            "1.0"
        }
    }
}
