package com.fenriren.zyon

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.fenriren.zyon.models.SavedAuth
import com.fenriren.zyon.navigation.HorizonRegistry
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.fenriren.zyon.security.NativeFilters
import com.fenriren.zyon.services.PanelService
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import unnamed.AdWebViewClient
import unnamed.DatabaseHelper
import unnamed.DeviceIdHelper
import unnamed.LogoLoader
import unnamed.ScreenInitializer
import unnamed.SessionCache
import unnamed.WindowConfigurator
import unnamed.DashboardActivity
import unnamed.launchSafely

/**
 * Painel Principal — dashboard do usuário (conta, validade, MAC)
 * e entrada para todas as seções do app.
 */
class HomeActivity : DashboardActivity() {

    companion object {
        /** Variante de layout em que o WebView de anúncios não é exibido (assim como a variante 3). */
        private const val MAX_LAYOUT_VARIANT = 8
    }

    // ── Persistência local ──
    private lateinit var databaseHelper: DatabaseHelper
    private lateinit var panelService: PanelService

    private var layoutVariant: Int = 0

    // ── Views principais (binding por findViewById clássico) ──
    private lateinit var txtUser: TextView
    private lateinit var txtExpiration: TextView
    private lateinit var txtMacAddress: TextView
    private lateinit var txtVersion: TextView
    private lateinit var progressBar: ProgressBar

    // ── Layouts dos ícones do menu ──
    private lateinit var liveLayout: ConstraintLayout
    private lateinit var sportsLayout: ConstraintLayout
    private lateinit var movieLayout: ConstraintLayout
    private lateinit var seriesLayout: ConstraintLayout
    private lateinit var novelasLayout: ConstraintLayout
    private lateinit var kidsLayout: ConstraintLayout
    private lateinit var updateLayout: ConstraintLayout
    private lateinit var exitLayout: ConstraintLayout
    private lateinit var agendaLayout: ConstraintLayout
    private lateinit var changeLayout: ConstraintLayout
    private lateinit var settingsLayout: ConstraintLayout
    private lateinit var searchLayout: ConstraintLayout

    // ── WebView de anúncios + logo do painel ──
    private var webView: WebView? = null
    private lateinit var logoImageView: ImageView

    /**
     * Intercepta botão Voltar — pergunta antes de fechar o app, para que
     * o usuário não saia por acidente.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitDialog()
        }
    }

    /**
     * Launcher para o resultado da MainActivity
     * (sincronização completa disparada pelo botão "Atualizar").
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSyncResult(result)
    }

    /** Tratador de erros das coroutines lançadas pela Activity. */
    private val exceptionHandler: (Throwable) -> Unit = { onCoroutineError(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ── Signal telemetry check ─────────────────────────────
        SignalTelemetryGuard.verify(this)

        // ── Janela ──────────────────────────────────────────────
        setupWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // ── Layout variant resolution ─────────────────────────
        layoutVariant = PanelService.getLayoutVariant(this)
        // Variants 1 to 7 each have their own layout. Any other value, including 0 and 8, uses the
        // default layout.
        val layoutRes = when (layoutVariant) {
            1 -> ResourceIds.Menu.homeVariant1
            2 -> ResourceIds.Menu.homeVariant2
            3 -> ResourceIds.Menu.homeVariant3
            4 -> ResourceIds.Menu.homeVariant4
            5 -> ResourceIds.Menu.homeVariant5
            6 -> ResourceIds.Menu.homeVariant6
            7 -> ResourceIds.Menu.homeVariant7
            else -> ResourceIds.Menu.homeDefault
        }
        // The layout must be inflated before ScreenInitializer and bindViews, because both look up
        // views in it.
        setContentView(layoutRes)

        ScreenInitializer.setUp(this)

        // ── Serviços ────────────────────────────────────────────
        databaseHelper = DatabaseHelper.getInstance(this)
        panelService = PanelService(this, databaseHelper)

        // ── Navegação Voltar ──
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // ── Binding ─────────────────────────────────────────────
        bindViews()
        // This must run after bindViews, because the listeners reference lateinit layout fields.
        bindClickListeners()

        // ── Info do dispositivo ─────────────────────────────────
        showMacAddress()
        showAppVersion()

        // ── Dados da sessão ─────────────────────────────────────
        loadSessionData()
    }

    private fun setupWindow() {
        WindowConfigurator.configure(window)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // ── Binding de UI ───────────────────────────────────────────────

    private fun bindViews() {
        // Dashboard central
        txtUser       = findViewById(ResourceIds.Layout.txtUser)
        txtExpiration = findViewById(ResourceIds.Layout.txtExpiration)
        txtMacAddress = findViewById(ResourceIds.Layout.txtMacAddress)
        txtVersion    = findViewById(ResourceIds.Layout.txtVersion)

        // Progress indicator
        progressBar = findViewById(ResourceIds.Layout.progressBar)

        // Layouts dos ícones do menu (click targets)
        liveLayout     = findViewById(ResourceIds.Layout.liveLayout)
        sportsLayout    = findViewById(ResourceIds.Layout.sportsLayout)
        movieLayout     = findViewById(ResourceIds.Layout.movieLayout)
        seriesLayout    = findViewById(ResourceIds.Layout.seriesLayout)
        novelasLayout    = findViewById(ResourceIds.Layout.novelasLayout)
        kidsLayout      = findViewById(ResourceIds.Layout.kidsLayout)
        updateLayout    = findViewById(ResourceIds.Layout.updateLayout)
        exitLayout      = findViewById(ResourceIds.Layout.exitLayout)
        agendaLayout    = findViewById(ResourceIds.Layout.agendaLayout)
        changeLayout    = findViewById(ResourceIds.Layout.changeLayout)
        settingsLayout   = findViewById(ResourceIds.Layout.settingsLayout)
        searchLayout    = findViewById(ResourceIds.Layout.searchLayout)

        // WebView de anúncio + logo do painel
        webView = if (shouldShowWebView()) {
            findViewById(ResourceIds.Layout.adWebView)
        } else {
            findViewById<View>(ResourceIds.Layout.adWebView)?.visibility = View.GONE
            null
        }
        logoImageView = findViewById(ResourceIds.Layout.logoImageView)

        webView?.let { configureWebView() }
        loadLogo()
    }

    /** Liga cada tile do menu à sua ação. */
    private fun bindClickListeners() {
        // openLive is only called with false in this class, so the sports-filter branch never runs
        // from this tile.
        liveLayout.setOnClickListener { openLive(usePanelSportsCategory = false) }
        sportsLayout.setOnClickListener { openSports() }
        movieLayout.setOnClickListener { startActivity(Intent(this, VodActivity::class.java)) }
        seriesLayout.setOnClickListener { startActivity(Intent(this, SeriesActivity::class.java)) }
        novelasLayout.setOnClickListener { openNovelas() }
        kidsLayout.setOnClickListener { openKids() }
        updateLayout.setOnClickListener { triggerManualRefresh() }
        exitLayout.setOnClickListener { showExitDialog() }
        agendaLayout.setOnClickListener { openSportAgenda() }
        changeLayout.setOnClickListener {
            startActivity(Intent(this, PlaylistActivity::class.java))
        }
        settingsLayout.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        searchLayout.setOnClickListener {
            startActivity(Intent(this, GlobalSearchActivity::class.java))
        }
    }

    /** O WebView de anúncios não é exibido nas variantes de layout 3 e 8. */
    private fun shouldShowWebView(): Boolean =
        layoutVariant != 3 && layoutVariant != MAX_LAYOUT_VARIANT

    // ── HOME click handlers → Activity Intents ──────────────────────

    /** O filtro de esportes só é aplicado se houver categorias de esportes configuradas. */
    private fun openLive(usePanelSportsCategory: Boolean) {
        val intent = Intent(this, LiveActivity::class.java)
        if (usePanelSportsCategory) {
            // If the configured categories normalize to an empty list, the screen opens unfiltered
            // and shows a notice.
            if (NativeFilters.normalizeTokens(PanelService.getSportsCategories(this)).isEmpty()) {
                Toast.makeText(
                    this,
                    "Filtro de esportes indisponível. Exibindo todos os canais.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                intent.putExtra("extra_filter_sports", true)
            }
        }
        startActivity(intent)
    }

    private fun openSports() {
        startActivity(Intent(this, SportActivity::class.java))
    }

    /** O filtro de novelas só é aplicado se houver categorias de novelas configuradas. */
    private fun openNovelas() {
        val intent = Intent(this, SeriesActivity::class.java)
        // As with the sports filter, an empty normalized list opens all series without the filter
        // extra.
        if (NativeFilters.normalizeTokens(PanelService.getNovelaCategories(this)).isEmpty()) {
            Toast.makeText(
                this,
                "Filtro de novelas indisponível. Exibindo todas as séries.",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            intent.putExtra("extra_filter_novelas", true)
        }
        startActivity(intent)
    }

    private fun openSportAgenda() {
        startActivity(Intent(this, SportAgendaActivity::class.java))
    }

    private fun openKids() {
        startActivity(Intent(this, KidsActivity::class.java))
    }

    // ── WebView ─────────────────────────────────────────────────────

    private fun configureWebView() {
        val wv = webView ?: return

        val bound = runCatching {
            wv.setBackgroundColor(Color.TRANSPARENT)

            wv.settings.apply {
                // JavaScript must stay enabled for the evaluateJavascript script injected in
                // onPageFinished to run.
                javaScriptEnabled             = true
                domStorageEnabled             = true
                loadWithOverviewMode          = true
                useWideViewPort               = true
                cacheMode                     = WebSettings.LOAD_DEFAULT

                // Desativa zoom e seus controles
                setSupportZoom(false)
                builtInZoomControls           = false
                displayZoomControls           = false
            }

            wv.isHorizontalScrollBarEnabled = false
            wv.isVerticalScrollBarEnabled   = false

            wv.webViewClient = object : AdWebViewClient(
                this,
                HorizonRegistry.getAllAdsEndpoint(this)
            ) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // This runs after every page load. It forces a non-scalable viewport and hides
                    // overflow so the ad fits the view without scrolling.
                    view?.evaluateJavascript(
                        """
                        (function() {
                            var meta = document.createElement('meta');
                            meta.name = 'viewport';
                            meta.content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no';
                            document.getElementsByTagName('head')[0].appendChild(meta);
                            document.body.style.margin = '0';
                            document.body.style.padding = '0';
                            document.body.style.overflow = 'hidden';
                        })();
                        """.trimIndent(), null
                    )
                }
            }

            (wv.webViewClient as AdWebViewClient).attach(wv)
        }

        // Any exception during setup hides the view and drops the reference, so later lifecycle
        // calls no longer touch a half-configured WebView.
        bound.exceptionOrNull()?.let {
            wv.visibility = View.GONE
            webView       = null
            Toast.makeText(this, "An?ncios desativados neste dispositivo", Toast.LENGTH_SHORT).show()
        }
    }

    // ── Logo do painel ─────────────────────────────────────────────

    private fun loadLogo(file: File = PanelService.getLogoFile(this)) {
        applyLogo(file)
    }

    private fun applyLogo(file: File) {
        // loadLogo can only draw after bindViews has assigned the ImageView.
        if (!::logoImageView.isInitialized) return
        LogoLoader.load(logoImageView, this, file)
    }

    // ── Dados da sessão ─────────────────────────────────────────────

    /**
     * Exibe usuário e expiração.
     *
     *  - Sessão em cache → UI preenchida imediatamente
     *  - Em segundo plano → lê a sessão salva no banco e atualiza cache e UI
     *
     * Caso não exista sessão, exibe placeholders.
     */
    private fun loadSessionData() {
        // ── 1. Sessão em cache → UI imediata ─────
        val localSession = SessionCache.getCached()
        // Filling the UI from the cache first keeps placeholders from flashing while the database
        // read is running.
        if (localSession != null) {
            updateAuthUi(localSession)
        }

        // ── 2. Lê a sessão salva no banco e atualiza cache e UI ─
        launchCoroutineDefault {
            val latestSession = withContext(Dispatchers.IO) {
                databaseHelper.getSavedAuth()
            }
            // The database copy takes priority and also refreshes the cache. This runs from
            // onCreate, from every onResume and after a successful sync.
            if (latestSession != null) {
                SessionCache.cache(latestSession)
                updateAuthUi(latestSession)
                return@launchCoroutineDefault
            }
            // Placeholders appear only when both the database and the cache are empty. If the
            // database returns null but a cached session exists, the cached values stay on screen.
            if (SessionCache.getCached() == null) {
                showNoSession()
            }
        }
    }

    // ── Actions ─────────────────────────────────────────────────────

    /** Atualização manual → abre a MainActivity para uma sincronização completa, se houver conta salva. */
    private fun triggerManualRefresh() {
        // This guards the lateinit helper in case a click arrives before onCreate has assigned it.
        if (!::databaseHelper.isInitialized) return

        // The tile stays disabled while a refresh is in flight, so repeated clicks cannot start a
        // second MainActivity. It is re-enabled in the no-credentials branch, when the account
        // can't be read, or in onSyncResult.
        updateLayout.isEnabled = false
        progressBar.visibility = View.VISIBLE

        launchCoroutineDefault {
            val credentials = try {
                withContext(Dispatchers.IO) {
                    databaseHelper.getSavedAuth()
                }
            } catch (e: Exception) {
                progressBar.visibility = View.GONE
                updateLayout.isEnabled = true
                throw e
            }

            if (credentials == null) {
                progressBar.visibility = View.GONE
                updateLayout.isEnabled = true
                Toast.makeText(this@HomeActivity, "Nenhuma conta ativa para atualizar", Toast.LENGTH_SHORT).show()
                return@launchCoroutineDefault
            }

            // Both flags are sent so that MainActivity performs a full sync rather than a partial
            // one.
            val intent = Intent(this@HomeActivity, MainActivity::class.java).apply {
                putExtra("extra_manual_full_sync", true)
                putExtra("extra_force_full_refresh", true)
            }
            // The result comes back through onSyncResult. The launcher is registered as a field
            // because registerForActivityResult must be called before the Activity reaches
            // STARTED.
            launcher.launch(intent)
        }
    }

    /**
     * Handler de resultado de sincronização:
     * atualiza estado da UI com o resultado de sucesso/falha da MainActivity.
     */
    private fun onSyncResult(result: ActivityResult) {
        progressBar.visibility = View.GONE
        updateLayout.isEnabled = true

        val data = result.data
        // Success needs both RESULT_OK and "extra_sync_success" set to true. A missing Intent,
        // such as when MainActivity is closed with Back, counts as failure.
        val success = result.resultCode == RESULT_OK && data?.getBooleanExtra("extra_sync_success", false) == true
        // A message sent by MainActivity takes priority over the default text, whether the sync
        // succeeded or failed.
        val message = data?.getStringExtra("extra_sync_message")
            ?: if (success) "Atualizado com sucesso" else "Falha ao atualizar"

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

        if (success) {
            loadSessionData()
        }
    }

    /** Handler de erro centralizado para coroutines da Activity. */
    private fun onCoroutineError(e: Throwable) {
        // Coroutines may fail on a background dispatcher, so the Toast is posted to the UI thread.
        runOnUiThread {
            showSyncError()
        }
    }

    private fun showSyncError() {
        Toast.makeText(
            this,
            "Não foi possível concluir a ação. Tente novamente.",
            Toast.LENGTH_SHORT
        ).show()
    }

    // ── Dialogs ────────────────────────────────────────────────────

    private fun showExitDialog() {
        // No dialog is shown once the Activity is finishing, because its window is going away.
        if (isFinishing) return

        // The view is inflated with a null parent because the AlertDialog provides the container.
        val view = layoutInflater.inflate(ResourceIds.Menu.exitDialog, null)
        view.findViewById<TextView>(ResourceIds.Layout.dialogMessage)?.text =
            "Deseja realmente sair do aplicativo?"

        val dialog = AlertDialog.Builder(this, ResourceIds.Bool.dialogTheme)
            .setView(view)
            .setCancelable(true)
            .create()

        view.findViewById<Button>(ResourceIds.Layout.btnCancel)?.setOnClickListener { dialog.dismiss() }
        view.findViewById<Button>(ResourceIds.Layout.btnExit)?.setOnClickListener {
            dialog.dismiss()
            // This closes only this Activity; the back callback has already consumed the Back
            // press.
            finish()
        }

        dialog.show()
    }

    // ── UI helpers ──────────────────────────────────────────────────

    /** Exibe o identificador do dispositivo no campo de MAC. */
    private fun showMacAddress() {
        val token = getDeviceTokenLabel()
        // A blank token is replaced by a placeholder in MAC format, so the field is never empty.
        txtMacAddress.text = token.takeIf { it.isNotBlank() } ?: "--:--:--:--:--:--"
    }

    /** Preenche a versão do app; o campo permanece oculto. */
    private fun showAppVersion() {
        // The version text is filled in, but the field is hidden on both paths. getPackageInfo
        // throws NameNotFoundException if the package lookup fails.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            txtVersion.text = "v${pInfo.versionName}"
            txtVersion.visibility = View.GONE
        } catch (e: Exception) {
            txtVersion.visibility = View.GONE
        }
    }

    private fun updateAuthUi(session: SavedAuth) {
        txtUser.text = session.username
        txtExpiration.text = formatExpiration(session.expDate)
    }

    private fun clearAuthUi() {
        txtUser.text = "--"
        txtExpiration.text = "--/--/----"
    }

    private fun showNoSession() {
        clearAuthUi()
    }

    /** Epoch em segundos é exibido como dd/MM/yyyy; outros valores são exibidos como estão. */
    private fun formatExpiration(rawValue: String?): String {
        // Null or blank input shows the same placeholder as clearAuthUi.
        if (rawValue.isNullOrBlank()) return "--/--/----"

        val epochSeconds = rawValue.toLongOrNull()
        // Only positive numeric values are treated as epoch seconds. For example, "86400" becomes
        // 86400000 ms and is formatted as dd/MM/yyyy. Text such as "0", "-1" or any non-numeric
        // value is shown as it is.
        return if (epochSeconds != null && epochSeconds > 0L) {
            val millis = epochSeconds * 1000L
            val date   = Date(millis)
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
        } else {
            rawValue
        }
    }

    /**
     * Identificador de dispositivo exibido no dashboard.
     */
    private fun getDeviceTokenLabel(): String {
        return DeviceIdHelper.getDeviceToken(this)
    }

    // ── Ciclo de vida ──────────────────────────────────────────────

    override fun onDestroy() {
        super.onDestroy()
        // Coroutines are cancelled before the database is released, so queued work does not start
        // a read on a closed helper.
        cancelScope("destroy")
        webView?.destroy()
        webView = null
        closeDatabase()
    }

    override fun onPause() {
        // The WebView is paused before super.onPause and resumed after super.onResume, so ad
        // scripts and media stop while the screen is not visible.
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        // The session is reloaded on every return to this screen, so account changes made
        // elsewhere appear on the dashboard.
        loadSessionData()
    }

    // ── Coroutine utilities ────────────────────────────────────────

    /** Lança uma coroutine em Dispatchers.IO com tratamento de erro. */
    private fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
        launchSafely(
            tag = "HomeActivity",
            context = Dispatchers.IO,
            onError = exceptionHandler,
            block = block
        )

    /** Lança uma coroutine no contexto padrão do utilitário, com tratamento de erro. */
    private fun launchCoroutineDefault(block: suspend CoroutineScope.() -> Unit): Job =
        launchSafely(
            tag = "HomeActivity",
            onError = exceptionHandler,
            block = block
        )

    /**
     * Cancela as coroutines do lifecycleScope com um motivo identificável; falhas são ignoradas.
     */
    private fun cancelScope(tag: String) {
        try {
            // lifecycleScope is already cancelled when the lifecycle is destroyed. The named
            // exception makes this cancellation reason identifiable in child coroutines.
            lifecycleScope.coroutineContext.cancel(
                CancellationException("HomeActivity-$tag")
            )
        } catch (e: Exception) {
            // Cancelamento é best-effort
        }
    }

    // ── Helpers ────────────────────────────────────────────────────

    private fun closeDatabase() {
        try {
            if (::databaseHelper.isInitialized) {
                // release runs before close. Both are skipped if onCreate never assigned the
                // helper.
                databaseHelper.release()
                databaseHelper.close()
            }
        } catch (e: Exception) {
            // Fechamento é best-effort
        }
    }
}
