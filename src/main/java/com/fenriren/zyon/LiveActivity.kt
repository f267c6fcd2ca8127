package com.fenriren.zyon

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.models.Category
import com.fenriren.zyon.models.EpgDisplayItem
import com.fenriren.zyon.models.LiveStream
import com.fenriren.zyon.navigation.DeltaStreamMux
import com.fenriren.zyon.navigation.OrbitTokenGate
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.fenriren.zyon.player.PlayerManager
import com.fenriren.zyon.security.NativeFilters
import com.fenriren.zyon.services.EpgService
import com.fenriren.zyon.services.PanelService
import com.fenriren.zyon.views.FocusTrapFrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.Normalizer
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ActivityDecorator
import unnamed.CategoryAdapter
import unnamed.ChannelCoroutines
import unnamed.DatabaseHelper
import unnamed.EpgAdapter
import unnamed.EpgFragment
import unnamed.ImmersiveMode
import unnamed.LiveActivityBase
import unnamed.LiveChannelAdapter
import unnamed.LogoLoader
import unnamed.SortPreferences
import unnamed.launchSafely

/**
 * Several members are internal so that helpers outside the class can read and replace the
 * category, stream and count state through the bridge functions declared further down.
 */
class LiveActivity : LiveActivityBase() {

    private lateinit var txtHome: TextView
    private lateinit var txtLive: TextView
    private lateinit var recyclerCategory: RecyclerView
    private lateinit var recyclerChannel: RecyclerView
    private lateinit var txtChannelName: TextView
    private lateinit var recyclerEpg: RecyclerView
    private lateinit var btnCatchUp: AppCompatButton
    private lateinit var fragmentContainer: FocusTrapFrameLayout
    private lateinit var fullscreenBackground: View
    private lateinit var playerView: PlayerView

    private lateinit var fullscreenOverlay: View
    private lateinit var channelLogo: ImageView
    private lateinit var channelNameOverlay: TextView
    private lateinit var currentEpgOverlay: TextView
    private lateinit var nextEpgOverlay: TextView
    private lateinit var videoResolutionOverlay: TextView
    private lateinit var btnPreviousChannel: ImageView
    private lateinit var btnNextChannel: ImageView
    private lateinit var btnBack: ImageView
    private lateinit var btnFavorite: ImageView
    private lateinit var btnEpg: ImageView
    private lateinit var btnAspect: ImageView
    private lateinit var btnFav: AppCompatButton
    private lateinit var imageDefError: ImageView
    private lateinit var txtPlayingChannelName: TextView
    private lateinit var edtSearchChannel: EditText

    /**
     * Obtained from DatabaseHelper.getInstance in initPlayer, so it is usable only after onCreate
     * has reached initPlayer; onDestroy checks isInitialized before releasing it.
     */
    internal lateinit var databaseHelper: DatabaseHelper
    internal lateinit var categoryAdapter: CategoryAdapter
    private lateinit var channelAdapter: LiveChannelAdapter
    private lateinit var epgAdapter: EpgAdapter
    private lateinit var epgService: EpgService
    private lateinit var playerManager: PlayerManager

    private var categories: List<Category> = emptyList()
    /**
     * Starts as an empty list so reads before loading finishes see no streams instead of failing;
     * applyInitialSelection and restoreRequestedChannel return early while it is empty. Holds the
     * feed after filterStreams, so in sports mode it already excludes non-matching streams.
     */
    internal var allStreams: List<LiveStream> = ArrayList()
    /**
     * Channels of the selected category in list order; previousChannel and nextChannel index into
     * it, so channel switching wraps inside this list rather than across the whole feed.
     */
    private var currentChannels: List<LiveStream> = emptyList()
    private var epgItems: List<EpgDisplayItem> = emptyList()
    /**
     * Snapshot of allStreams taken when the search bar opens; every query is matched against this
     * snapshot.
     */
    private var filteredStreams: List<LiveStream> = emptyList()
    private var selectedCategoryId: String? = null
    /**
     * Set at the start of playChannel, before any playback is attempted; it drives the fullscreen
     * overlays and channel switching.
     */
    private var currentStream: LiveStream? = null
    /**
     * Set in startPlayback only once a stream URL has been built, so it stays on the last channel
     * that actually got that far; exitFullscreen uses it for the title and the row to refocus.
     */
    private var playingStream: LiveStream? = null
    /**
     * The row that currently has list focus; it takes priority over currentStream for the favorite
     * button, the favorite toggle and the guide dialog.
     */
    private var previewStream: LiveStream? = null
    /**
     * Channel id whose guide is already loaded; loadChannelEpg skips a fetch for the same id, and
     * playChannel resets it to null so the played channel always refetches.
     */
    private var lastLoadedChannelId: String? = null
    /**
     * Focus target kept while the channel list cannot take focus (fullscreen, or a favorites list
     * about to be rebuilt); showCategoryChannels uses it once and then clears both fields.
     */
    private var pendingStreamId: Long? = null
    private var pendingIndex: Int? = null
    /**
     * Row to refocus when the guide fragment closes, captured by showEpgDialog and cleared by
     * closeEpgFragment.
     */
    private var pendingReturnStreamId: Long? = null
    private var searchVisible = false
    private var filterSportsEnabled = false
    private var fullscreenActive = false
    private var controlsVisible = false
    /**
     * Index into the four aspect labels cycled by cycleAspectRatio; starts at 0, the "Original"
     * label.
     */
    private var aspectIndex = 0

    /**
     * Item count per category id shown by the category adapter. A missing key makes
     * getCategoryCount start an asynchronous count, while "favorites" and "recent" are recomputed
     * on every read.
     */
    internal val categoryCounts = mutableMapOf<String, Int>()
    /**
     * Ids whose count query is in flight, so ensureCategoryCountLoaded starts at most one query
     * per id until it finishes or fails.
     */
    internal val loadingCategoryIds = mutableSetOf<String>()

    /**
     * Keywords from PanelService after NativeFilters.sanitizeTerms; only normalizedFilterTerms is
     * used for matching.
     */
    private var rawFilterTerms: List<String> = emptyList()
    private var normalizedFilterTerms: List<String> = emptyList()

    private val previewHandler = Handler(Looper.getMainLooper())
    /**
     * Matches the combining marks that NFD decomposition splits off accented letters, so removing
     * them turns "é" into "e".
     */
    private val diacriticsPattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    private var previewRunnable: Runnable? = null
    /**
     * Debounce for guide loading: each newly focused row cancels the previous pending load, so
     * scrolling quickly through ten rows fetches a guide only for the row where focus rests for
     * 300 ms.
     */
    private val previewDelayMs = 300L
    private val uiHandler = Handler(Looper.getMainLooper())
    private var hideControlsRunnable: Runnable? = null
    /**
     * Fullscreen overlay controls hide after 5 s without a rescheduling interaction.
     */
    private val hideControlsDelayMs = 5000L
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * If the player reports an error and does not become ready again within 10 s, the error image
     * replaces the player view.
     */
    private val fallbackDelayMs = 10000L
    private var fallbackRunnable: Runnable? = null

    /**
     * Ids of the built-in categories; the loading code handles them by name, and the sports filter
     * always keeps them.
     */
    private val specialCategoryIds = setOf("favorites", "recent", "search")
    /**
     * Ids of feed categories kept by the sports filter; empty when the filter is off, and in
     * sports mode an empty set makes matchesStreamFilter reject every stream.
     */
    private var visibleCategoryIds: Set<String> = emptySet()

    /**
     * Values from the launching intent; restoreRequestedChannel resets them once it opens the
     * channel, so they are applied at most once per intent.
     */
    private var openChannelIdExtra: Long? = null
    private var openCategoryExtra: String? = null
    private var startFullscreenExtra: Boolean = false

    /**
     * Throttle state for held DPAD_DOWN in dispatchKeyEvent: time of the last key that passed and
     * the number of repeats since the key went down.
     */
    private var lastKeyTimeMillis: Long = 0L
    private var keyRepeatCount: Int = 0

    /**
     * Intent extra keys for opening a category, a channel, fullscreen playback or the sports
     * filter; read in onCreate, onNewIntent and readIntentFilters.
     */
    companion object {
        const val EXTRA_OPEN_CATEGORY_ID = "extra_open_category_id"
        const val EXTRA_START_FULLSCREEN = "extra_start_fullscreen"
        const val EXTRA_FILTER_SPORTS = "extra_filter_sports"
        const val EXTRA_OPEN_CHANNEL_ID = "extra_open_channel_id"
    }

    /**
     * The call order matters: views must be bound before initPlayer attaches the player view,
     * readIntentFilters must run before loadData because filterCategories and filterStreams read
     * filterSportsEnabled, and the adapters must exist before loadData submits categories to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any layout is set, so the checks in SignalTelemetryGuard happen before the
        // screen is built.
        SignalTelemetryGuard.verify(this)

        setupWindowFlags()
        setContentView(R.layout.activity_live)
        ActivityDecorator.decorate(this)
        LogoLoader.load(findViewById<ImageView>(R.id.imgLogo), this)

        // takeIf turns the -1 default and any other non-positive id into null, which means no
        // channel was requested.
        openChannelIdExtra = intent?.getLongExtra(EXTRA_OPEN_CHANNEL_ID, -1L)?.takeIf { it > 0L }
        openCategoryExtra = intent?.getStringExtra(EXTRA_OPEN_CATEGORY_ID)?.takeIf { it.isNotBlank() }
        startFullscreenExtra = intent?.getBooleanExtra(EXTRA_START_FULLSCREEN, false) == true
        bindViews()
        initPlayer()
        readIntentFilters()
        setupRecyclerViews()
        setupClickListeners()
        loadData()
        setupBackHandler()
    }

    /**
     * Pending hide, fallback and preview runnables are removed so none of them touches views after
     * destruction. Failures while releasing the database or clearing Glide's memory cache are
     * swallowed, so the player is still released afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelHideControls()
        cancelFallbackTimer()
        previewRunnable?.let { previewHandler.removeCallbacks(it) }
        try {
            if (::databaseHelper.isInitialized) databaseHelper.releaseResources()
        } catch (e: Exception) {
        }
        // Libera caches do Glide
        try {
            Glide.get(this).clearMemory()
        } catch (e: Exception) {
        }
        if (::playerManager.isInitialized) playerManager.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses rather than stops; onStop then stops playback fully when the screen is no longer
        // visible.
        if (::playerManager.isInitialized) playerManager.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when a channel has been chosen, so a screen with nothing selected stays
        // idle.
        if (::playerManager.isInitialized && currentStream != null) {
            playerManager.resume()
        }
        // Reaplica o modo de ordenação salvo
        if (::channelAdapter.isInitialized) channelAdapter.setSortMode(currentSortMode())
    }

    override fun onStop() {
        super.onStop()
        // Para o player ao sair completamente
        if (::playerManager.isInitialized) playerManager.stopPlayback()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key while the fullscreen controls are shown restarts their 5 s hide
        // countdown.
        if (fullscreenActive && controlsVisible) {
            // Re-agenda o hide ao interagir
            scheduleHideControls()
        }
    }

    /**
     * Replaces the stored extras with those of the new intent and tries to open the requested
     * channel at once; when data is not loaded yet, restoreRequestedChannel returns false and
     * leaves the extras for applyInitialSelection.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openChannelIdExtra = intent.getLongExtra(EXTRA_OPEN_CHANNEL_ID, -1L).takeIf { it > 0L }
        openCategoryExtra = intent.getStringExtra(EXTRA_OPEN_CATEGORY_ID)?.takeIf { it.isNotBlank() }
        startFullscreenExtra = intent.getBooleanExtra(EXTRA_START_FULLSCREEN, false)
        restoreRequestedChannel()
    }

    /**
     * Outside fullscreen, held DPAD_DOWN on the channel list is throttled: every fifth repeat is
     * dropped, and so is any repeat arriving under 90 ms after the last key that passed. Example:
     * key down at 0 ms passes; a repeat at 50 ms is dropped (50 < 90); a repeat at 100 ms passes
     * and becomes the new reference time.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (fullscreenActive) {
            return super.dispatchKeyEvent(event)
        }
        // No modo lista, limita o DPAD_DOWN com repeat
        if (recyclerChannel.hasFocus() && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.repeatCount == 0) keyRepeatCount = 0
                else if (++keyRepeatCount % 5 == 0) return true
                val now = SystemClock.uptimeMillis()
                // The first press (repeatCount 0) always passes the timing check, so a single tap
                // is never lost.
                if (event.repeatCount > 0 && now - lastKeyTimeMillis < 90L) return true
                lastKeyTimeMillis = now
            } else if (event.action == KeyEvent.ACTION_UP) {
                // Releasing the key resets the repeat counter for the next hold.
                keyRepeatCount = 0
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Only fullscreen changes key handling here; in list mode every key goes to the default
     * handling and the RecyclerView key listener.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (fullscreenActive) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Se os controles estiverem visíveis, voltar esconde os controles
                    // Se estiverem ocultos, volta pra tela média
                    if (controlsVisible) {
                        hideOverlayControls()
                        cancelHideControls()
                    } else {
                        exitFullscreen()
                    }
                    return true
                }
                KeyEvent.KEYCODE_MENU -> {
                    showControlsAndSchedule()
                    return true
                }
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    // Se controles visíveis: toggle play/pause
                    // Se controles ocultos: mostra e foca favorito
                    if (controlsVisible) {
                        // Play/pause toggling only happens while the controls are visible;
                        // otherwise the first press reveals them instead.
                        if (playerManager.isPlaying()) playerManager.pausePlayback() else playerManager.resume()
                    } else {
                        showControlsAndSchedule()
                        btnFavorite.requestFocus()
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    showControlsAndSchedule()
                    // Up always reveals the controls and puts focus on the favorite button, the
                    // middle of the top row.
                    btnFavorite.requestFocus()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Showing the controls first makes the bottom buttons visible before focus is
                    // requested on them.
                    showControlsAndSchedule()
                    // Desce dos botões superiores para os botões de troca de canal
                    when (currentFocus) {
                        btnAspect -> btnNextChannel.requestFocus()
                        btnFavorite -> btnNextChannel.requestFocus()
                        btnBack -> btnPreviousChannel.requestFocus()
                        btnPreviousChannel, btnNextChannel -> {}
                        else -> btnPreviousChannel.requestFocus()
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Se controles visíveis: mover foco entre botões visíveis
                    // Senão: ir para canal anterior
                    if (!moveFocusAmongButtons(true)) previousChannel()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Se controles visíveis: mover foco entre botões visíveis
                    // Senão: ir para próximo canal
                    if (!moveFocusAmongButtons(false)) nextChannel()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Keeps the screen on for as long as this window is shown, not only during playback.
     */
    private fun setupWindowFlags() {
        ImmersiveMode.enable(window)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Ends by calling hideOverlayControls so the overlay buttons start hidden and controlsVisible
     * starts false.
     */
    private fun bindViews() {
        txtHome = findViewById(R.id.txtHome)
        txtLive = findViewById(R.id.txtLive)
        recyclerCategory = findViewById(R.id.recyclerCategory)
        recyclerChannel = findViewById(R.id.recyclerChannel)
        txtChannelName = findViewById(R.id.txtChannelName)
        recyclerEpg = findViewById(R.id.recyclerEpg)
        btnCatchUp = findViewById(R.id.btnCatchUp)
        fragmentContainer = findViewById(R.id.fragmentContainer)
        fullscreenBackground = findViewById(R.id.fullscreenBackground)
        playerView = findViewById(R.id.playerView)
        // Fundo preto na view e surface do player
        playerView.setBackgroundColor(Color.BLACK)
        // The shutter color is what shows while no video frame is rendered, so black here avoids a
        // colored flash between channels.
        playerView.setShutterBackgroundColor(Color.BLACK)

        imageDefError = findViewById(R.id.imageDefError)
        txtPlayingChannelName = findViewById(R.id.txtPlayingChannelName)
        edtSearchChannel = findViewById(R.id.edtSearchChannel)
        // The player view never takes D-pad focus, so arrow keys stay in the lists, but it stays
        // clickable so a tap can enter fullscreen.
        playerView.isFocusable = false
        playerView.isClickable = true
        fullscreenOverlay = findViewById(R.id.fullscreenOverlay)
        channelLogo = findViewById(R.id.channelLogo)
        channelNameOverlay = findViewById(R.id.channelNameOverlay)
        currentEpgOverlay = findViewById(R.id.currentEpgOverlay)
        nextEpgOverlay = findViewById(R.id.nextEpgOverlay)
        videoResolutionOverlay = findViewById(R.id.videoResolutionOverlay)
        btnPreviousChannel = findViewById(R.id.btnPreviousChannel)
        btnNextChannel = findViewById(R.id.btnNextChannel)
        btnBack = findViewById(R.id.btnBack)
        btnFavorite = findViewById(R.id.btnFavorite)
        btnEpg = findViewById(R.id.btnEpg)
        btnAspect = findViewById(R.id.btnAspect)
        btnFav = findViewById(R.id.btnFav)
        hideOverlayControls()
        txtHome.text = "Home"
        txtLive.text = "Canais"
        txtChannelName.text = "Selecione um canal"

        // The error image starts hidden; only startFallbackTimer's runnable shows it again.
        imageDefError.visibility = View.GONE
    }

    /**
     * Also creates databaseHelper and epgService, which loadData and the guide loaders need, so
     * this must run before loadData.
     */
    private fun initPlayer() {
        databaseHelper = DatabaseHelper.getInstance(this)
        epgService = EpgService()
        playerManager = PlayerManager(this)
        playerManager.attachPlayerView(playerView)
        setupPlayerCallbacks()
        // The resolution label is refreshed on the UI thread whenever the video size changes;
        // enterFullscreen registers the same handler again.
        playerManager.setOnVideoSizeChanged { _, _ ->
            runOnUiThread { updateResolutionLabel() }
        }
    }

    private fun setupPlayerCallbacks() {
        // A ready state cancels any pending fallback and restores the player view; an error only
        // starts the 10 s timer, so recovery within that time shows no error image.
        playerManager.setOnReady { hideErrorAndResetTimer() }
        playerManager.setOnError { startFallbackTimer() }
        playerManager.setOnBufferingChanged { }
    }

    private fun setupRecyclerViews() {
        // The category adapter gets a click handler and a count provider; getCategoryCount may
        // start a background count, so binding rows can trigger database reads.
        categoryAdapter = CategoryAdapter({ selectCategory(it) }, { getCategoryCount(it) })
        recyclerCategory.layoutManager = LinearLayoutManager(this)
        recyclerCategory.adapter = categoryAdapter
        recyclerCategory.setHasFixedSize(true)
        recyclerCategory.setItemViewCacheSize(10)
        // Removing the item animator keeps notifyDataSetChanged, which count updates call often,
        // from animating every row.
        recyclerCategory.itemAnimator = null

        // Callbacks in order: a click plays the channel, the favorite action toggles it, focus
        // previews it, and the last one supplies the favorites preferences the adapter reads when
        // marking rows.
        channelAdapter = LiveChannelAdapter(
            { playChannel(it) },
            { toggleFavorite(it) },
            { onPreviewStream(it) },
            { getFavoritesPreferences() }
        )
        channelAdapter.setSortMode(currentSortMode())
        val clm = LinearLayoutManager(this).apply {
            initialPrefetchItemCount = 8 // Pré-carrega 8 itens ao rolar
        }
        recyclerChannel.layoutManager = clm
        // View type 0 gets a recycled pool of 30 views so fast scrolling through long lists reuses
        // rows instead of inflating new ones.
        recyclerChannel.recycledViewPool.setMaxRecycledViews(0, 30) // 30 itens no pool
        recyclerChannel.adapter = channelAdapter
        recyclerChannel.setHasFixedSize(true)
        recyclerChannel.setItemViewCacheSize(15)
        recyclerChannel.itemAnimator = null
        setupChannelKeyListener()

        epgAdapter = EpgAdapter()
        recyclerEpg.layoutManager = LinearLayoutManager(this)
        recyclerEpg.adapter = epgAdapter

        // The guide list is display only: blocking focus on it and its children keeps D-pad
        // navigation from landing there.
        recyclerEpg.isFocusable = false
        recyclerEpg.isClickable = false
        recyclerEpg.isFocusableInTouchMode = false
        recyclerEpg.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Maps the stored sort preference one to one onto the adapter's enum.
     */
    private fun currentSortMode(): LiveChannelAdapter.SortMode =
        when (SortPreferences.getSortMode(this)) {
            SortPreferences.SortMode.ALPHABETICAL -> LiveChannelAdapter.SortMode.ALPHABETICAL
            SortPreferences.SortMode.DEFAULT -> LiveChannelAdapter.SortMode.DEFAULT
        }

    private fun setupClickListeners() {
        txtHome.apply {
            isFocusable = true
            isClickable = true
            setOnClickListener { finish() }
            // Enter or center on the Home label finishes the activity, matching the click listener
            // for touch input.
            setOnKeyListener(::onEnterKeyToExit)
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setTextColor(getColor(R.color.menu_text_focused))
                    setBackgroundResource(R.drawable.bg_menu_item_focused)
                } else {
                    setTextColor(getColor(R.color.menu_text))
                    setBackgroundResource(R.drawable.bg_menu_item)
                }
            }
        }

        txtLive.setOnClickListener { }

        btnCatchUp.setOnClickListener { showEpgDialog() }
        btnFav.setOnClickListener { toggleFavoriteCurrent() }

        btnFavorite.setOnClickListener { toggleFavoriteCurrent() }

        // Fullscreen behavior
        playerView.setOnTouchListener(::onPlayerTouch)
        playerView.setOnClickListener {
            if (!fullscreenActive) {
                enterFullscreen()
            } else {
                showControlsAndSchedule()
            }
        }
        fullscreenOverlay.setOnTouchListener(::onFullscreenTouch)

        // previousChannel reschedules the controls itself, so this listener does not call
        // showControlsAndSchedule as the next-channel listener does.
        btnPreviousChannel.setOnClickListener { previousChannel() }

        btnNextChannel.setOnClickListener {
            nextChannel()
            showControlsAndSchedule()
        }
        btnBack.setOnClickListener {
            if (fullscreenActive) {
                exitFullscreen()
            } else {
                finishIfRunning()
            }
        }
        btnAspect.setOnClickListener {
            cycleAspectRatio()
            showControlsAndSchedule()
        }

        setupSearchWatcher()
    }

    /**
     * Edits are ignored while the search bar is hidden; hideSearchBar sets searchVisible to false
     * before clearing the text, so that clear does not refilter the list.
     */
    private fun setupSearchWatcher() {
        edtSearchChannel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                if (searchVisible) filterChannels(query)
            }
        })
    }

    private fun setupChannelKeyListener() {
        recyclerChannel.setOnKeyListener(::onChannelListKey)
    }

    /**
     * Back is handled in priority order: leave fullscreen first, then close the guide fragment if
     * one is on the back stack, and only then finish the activity.
     */
    private fun setupBackHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (fullscreenActive) {
                    // Fullscreen → voltar para tamanho médio (não fecha a Activity)
                    exitFullscreen()
                    return
                }
                if (supportFragmentManager.backStackEntryCount > 0) {
                    closeEpgFragment()
                    return
                }
                finishIfRunning()
            }
        })
    }

    private fun finishIfRunning() {
        if (!isFinishing) finish()
    }

    /**
     * Releases the focus trap before hiding the container so focus can move back to the channel
     * list. The row to refocus is chosen in order from the row saved when the guide opened, the
     * focused row, the selected channel and the playing channel.
     */
    fun closeEpgFragment() {
        fragmentContainer.releaseFocusTrap()
        fragmentContainer.visibility = View.GONE
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
        if (!fullscreenActive) {
            restoreChannelFocus(
                pendingReturnStreamId ?: previewStream?.streamId ?: currentStream?.streamId ?: playingStream?.streamId,
                null
            )
        }
        pendingReturnStreamId = null
    }

    /**
     * Loads in two stages: categories are shown first, then streams are read in a second
     * coroutine, and counts and the initial channel are applied only after streams arrive. Without
     * saved login data it logs a warning and leaves both lists empty.
     */
    private fun loadData() {
        // Carrega categorias e canais do BD local
        launchSafely("LiveActivity", Dispatchers.IO) {
            try {
                val authData = databaseHelper.getSavedAuth()
                if (authData == null) {
                    Log.w("LiveActivity", "Nenhuma autenticação encontrada")
                    return@launchSafely
                }
                val categoriesJson = databaseHelper.getCategoriesJson(authData.username, "live")
                val parsedCategories: List<Category> = if (!categoriesJson.isNullOrEmpty()) {
                    // The categories JSON is parsed with a Gson TypeToken so the generic list
                    // element type survives erasure.
                    Gson().fromJson(categoriesJson, object : TypeToken<List<Category>>() {}.type)
                } else {
                    emptyList()
                }
                withContext(Dispatchers.Main) {
                    // Built-in categories go before the feed categories, and the whole list passes
                    // through the sports filter, which always keeps the built-in ones.
                    categories = filterCategories(buildSpecialCategories() + parsedCategories)
                    // Visible ids must be recomputed before the streams are filtered, because
                    // matchesStreamFilter rejects every stream in sports mode while this set is
                    // empty.
                    updateVisibleCategoryIds()
                    categoryAdapter.submitCategories(categories)
                }
                this@LiveActivity.launchSafely("LiveActivity", Dispatchers.IO) {
                    allStreams = filterStreams(databaseHelper.getLiveStreams(authData.username))
                    withContext(Dispatchers.Main) {
                        refreshCategoryCounts(notify = true)
                        applyInitialSelection()
                    }
                }
            } catch (e: Exception) {
                Log.e("LiveActivity", "Erro ao carregar dados: ${e.message}")
            }
        }
    }

    // Names the top-level helpers (applyLoadedCategories, loadCachedLiveData...) call.
    internal fun filterCategoriesCallback(source: List<Category>) = filterCategories(source)
    internal fun filterStreamsCallback(source: List<LiveStream>) = filterStreams(source)
    /**
     * Only replaces the list; visibleCategoryIds changes only through refreshVisibleCategories,
     * and matchesStreamFilter reads that set.
     */
    internal fun setCategories(list: List<Category>) { categories = list }
    internal fun setCurrentChannels(list: List<LiveStream>) { currentChannels = list }
    internal fun refreshVisibleCategories() = updateVisibleCategoryIds()
    internal fun isFilterSports() = filterSportsEnabled
    internal fun getSpecialCategories() = buildSpecialCategories()
    internal fun onCategoryCountsChanged() = pruneCategoryCounts()
    internal fun refreshCategoryCountsFor(notify: Boolean) = refreshCategoryCounts(notify)
    internal fun autoSelectInitialStatic() = applyInitialSelection()

    /**
     * The list order fixes the display order of the built-in categories: search, favorites,
     * recent. Their counts come from categoryCounts, not from the third argument.
     */
    private fun buildSpecialCategories(): List<Category> = listOf(
        Category("search", "Pesquisar", 0),
        Category("favorites", "Favoritos", 0),
        Category("recent", "Recentes", 0)
    )

    /**
     * The search entry opens the search bar instead of loading a list; any other choice closes the
     * bar, and a category whose name NativeFilters blocks loads only after the password dialog
     * succeeds.
     */
    private fun selectCategory(category: Category) {
        selectedCategoryId = category.categoryId
        if (category.categoryId == "search") {
            showSearchBar()
            return
        }
        if (searchVisible) hideSearchBar()
        if (isFilteredCategory(category)) {
            showPasswordDialog { loadCategoryChannels(category) }
            return
        }
        loadCategoryChannels(category)
    }

    /**
     * Builds currentChannels on the coroutine and shows them on the UI thread; on failure the list
     * is emptied. A blocked category opened after the password lists every stream in it, while
     * other categories drop any stream that also belongs to a blocked category. Example: a stream
     * in categories "5" and blocked "9" does not appear under "5".
     */
    private fun loadCategoryChannels(category: Category) {
        launchSafely("LiveActivity") {
            try {
                if (databaseHelper.getSavedAuth() != null) {
                    currentChannels = when (category.categoryId) {
                        "all" -> allStreams.filter { !isHiddenStream(it) }
                        "recent" -> {
                            // Recents are stored as a JSON list of (stream id, timestamp) pairs,
                            // newest first; only the ids are kept, in that order.
                            val orderedJson = getRecentPreferences().getString("recent_channels_ordered", null)
                            val recentIds: List<String> = if (orderedJson != null) {
                                try {
                                    Gson().fromJson<List<Pair<String, Long>>>(
                                        orderedJson, object : TypeToken<List<Pair<String, Long>>>() {}.type
                                    ).map { it.first }
                                } catch (e: Exception) {
                                    emptyList()
                                }
                            } else {
                                emptyList()
                            }
                            // Ids no longer in the feed or belonging to a blocked category are
                            // skipped, and at most ten entries remain.
                            recentIds.mapNotNull { id ->
                                allStreams.firstOrNull { it.streamId.toString() == id && !isHiddenStream(it) }
                            }.take(10)
                        }
                        "favorites" -> {
                            val favIds = getFavoritesPreferences().getStringSet("favorite_channels", emptySet()) ?: emptySet()
                            allStreams.filter { it.streamId.toString() in favIds && !isHiddenStream(it) }
                        }
                        else -> allStreams.filter { stream ->
                            stream.categoryId == category.categoryId ||
                                stream.categoryIds?.any { it.toString() == category.categoryId } == true
                        }.let { list -> if (isFilteredCategory(category)) list else list.filter { s -> !isHiddenStream(s) } }
                    }
                    runOnUiThread {
                        showCategoryChannels(category)
                    }
                }
            } catch (e: Exception) {
                runOnUiThread {
                    currentChannels = emptyList()
                    channelAdapter.submitChannels(currentChannels)
                }
            }
        }
    }

    /**
     * Synchronous version of the per-category lookup used when a channel is opened directly. With
     * ignorePin true, streams of blocked categories are included without asking for the password;
     * with false they are left out, as in the list view.
     */
    private fun loadStreamsForCategory(category: Category, ignorePin: Boolean): List<LiveStream> {
        return when (category.categoryId) {
            "all" -> {
                allStreams.filter { ignorePin || !isHiddenStream(it) }
            }
            "recent" -> {
                val orderedJson = getRecentPreferences().getString("recent_channels_ordered", null)
                // A missing or empty recents entry yields an empty list before any parsing is
                // attempted.
                if (orderedJson.isNullOrEmpty()) return emptyList()
                try {
                    val recentIds = Gson().fromJson<List<Pair<String, Long>>>(
                        orderedJson, object : TypeToken<List<Pair<String, Long>>>() {}.type
                    ).map { it.first }
                    recentIds.mapNotNull { id ->
                        allStreams.firstOrNull { it.streamId.toString() == id && (ignorePin || !isHiddenStream(it)) }
                    }.take(10)
                } catch (e: Exception) {
                    emptyList()
                }
            }
            "favorites" -> {
                val prefs = getFavoritesPreferences()
                val favIds = prefs.getStringSet("favorite_channels", emptySet()) ?: emptySet()
                allStreams.filter { it.streamId.toString() in favIds && (ignorePin || !isHiddenStream(it)) }
            }
            else -> {
                allStreams.filter { stream ->
                    stream.categoryId == category.categoryId ||
                        stream.categoryIds?.any { it.toString() == category.categoryId } == true
                }.let { list -> if (ignorePin) list else list.filter { s -> !isHiddenStream(s) } }
            }
        }
    }

    /**
     * Submits the list and then moves focus to any pending row; the pending values are cleared in
     * fullscreen as well, so a stored target applies to one list refresh only.
     */
    private fun showCategoryChannels(category: Category) {
        channelAdapter.submitChannels(currentChannels)
        if (!fullscreenActive) {
            pendingStreamId?.let { restoreChannelFocus(it, pendingIndex) }
        }
        pendingStreamId = null
        pendingIndex = null
        categoryAdapter.setSelectedCategory(category.categoryId)
    }

    /**
     * Used when a channel is opened without a click: it marks and scrolls to the category and
     * fills the list with ignorePin set, so a channel from a blocked category is present without
     * the password dialog.
     */
    private fun selectCategoryForChannel(category: Category) {
        selectedCategoryId = category.categoryId
        categoryAdapter.setSelectedCategory(category.categoryId)
        val index = categories.indexOf(category)
        if (index >= 0) {
            recyclerCategory.scrollToPosition(index)
        }
        currentChannels = loadStreamsForCategory(category, true)
        channelAdapter.submitChannels(currentChannels)
    }

    /**
     * The initial list shows every unblocked stream; typing narrows it through filterChannels.
     */
    private fun showSearchBar() {
        searchVisible = true
        filteredStreams = allStreams.toList()
        edtSearchChannel.visibility = View.VISIBLE
        edtSearchChannel.text?.clear()
        edtSearchChannel.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(edtSearchChannel, InputMethodManager.SHOW_IMPLICIT)
        channelAdapter.submitChannels(filteredStreams.filter { !isHiddenStream(it) })
    }

    private fun hideSearchBar() {
        searchVisible = false
        edtSearchChannel.visibility = View.GONE
        edtSearchChannel.text?.clear()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edtSearchChannel.windowToken, 0)
    }

    /**
     * Case-insensitive substring match on the channel name, without the accent removal used by the
     * sports filter. Example: "espn" matches "ESPN HD", and streams with no name never match a
     * non-empty query.
     */
    private fun filterChannels(query: String) {
        if (query.isEmpty()) {
            channelAdapter.submitChannels(filteredStreams.filter { !isHiddenStream(it) })
            return
        }
        val filtered = filteredStreams.filter {
            it.name?.contains(query, ignoreCase = true) == true && !isHiddenStream(it)
        }
        channelAdapter.submitChannels(filtered)
    }

    /**
     * Shows the guide only when the loaded guide has entries. The fragment gets the current header
     * text and a copy of the guide list, the container traps focus while open, and the back stack
     * entry lets the back handler close it.
     */
    private fun showEpgDialog() {
        if (epgItems.isEmpty()) {
            Toast.makeText(this, "Nenhum programa EPG disponível", Toast.LENGTH_SHORT).show()
            return
        }
        pendingReturnStreamId = (previewStream ?: currentStream)?.streamId
        val channelName = txtChannelName.text.toString()
        val fragment = EpgFragment.newInstance(channelName, ArrayList(epgItems))
        fragmentContainer.visibility = View.VISIBLE
        fragmentContainer.activateFocusTrap()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, null)
            .addToBackStack("epg_fragment")
            .commit()
    }

    private fun isFilteredCategory(category: Category): Boolean {
        // Blocking is decided by category name alone, so two categories with the same name are
        // treated alike.
        return NativeFilters.isBlockedCategory(category.categoryName)
    }

    /**
     * The dialog stays open after a wrong password; onOk runs only after a match and after the
     * dialog is dismissed.
     */
    private fun showPasswordDialog(onOk: () -> Unit) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_parental_password, null)
        val etPassword = dialogView.findViewById<EditText>(R.id.edtPassword)
        val btnOk = dialogView.findViewById<Button>(R.id.btnOk)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val builder = AlertDialog.Builder(this, R.style.PasswordDialogTheme).setView(dialogView).create()
        btnOk.setOnClickListener {
            if (etPassword.text.toString() == getParentalPassword()) {
                builder.dismiss(); onOk()
            } else {
                Toast.makeText(this, "Senha incorreta", Toast.LENGTH_SHORT).show()
            }
        }
        btnCancel.setOnClickListener { builder.dismiss() }
        builder.show()
    }

    private fun getParentalPassword(): String {
        val prefs = getSharedPreferences("parental_control", Context.MODE_PRIVATE)
        // Reads the stored parental password, falling back to a built-in default when none is
        // saved.
        return prefs.getString("password", "0000") ?: "0000"
    }

    /**
     * Handles only key-down events outside fullscreen: up and down move focus by one row through
     * moveChannelFocus, left goes to the categories and right to the catch-up button; other keys
     * fall through.
     */
    private fun onChannelListKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN || fullscreenActive) return false
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> { moveChannelFocus(-1); true }
            KeyEvent.KEYCODE_DPAD_DOWN -> { moveChannelFocus(1); true }
            KeyEvent.KEYCODE_DPAD_LEFT -> { recyclerCategory.requestFocus(); true }
            KeyEvent.KEYCODE_DPAD_RIGHT -> { btnCatchUp.requestFocus(); true }
            else -> false
        }
    }

    private fun onEnterKeyToExit(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            finish(); return true
        }
        return false
    }

    /**
     * Returns false so the touch still reaches the overlay's own handling after the controls are
     * shown.
     */
    private fun onFullscreenTouch(v: View, e: MotionEvent): Boolean {
        if (fullscreenActive) showControlsAndSchedule()
        return false
    }

    private fun onPlayerTouch(v: View, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> { if (fullscreenActive) showControlsAndSchedule() }
            MotionEvent.ACTION_UP -> { if (fullscreenActive) { showControlsAndSchedule(); return true } }
        }
        return false
    }

    /**
     * Hides the list-mode widgets and replaces the video card's layout params with match-parent
     * constraints to every parent edge; exitFullscreen rebuilds the anchored params, so the two
     * must stay in step with the layout ids. The overlay is shown with its buttons hidden, and the
     * first key or touch reveals them.
     */
    private fun enterFullscreen() {
        fullscreenActive = true
        playerManager.enterFullscreenMode()

        findViewById<View>(R.id.recyclerCategory).visibility = View.GONE
        findViewById<View>(R.id.recyclerChannel).visibility = View.GONE
        findViewById<View>(R.id.recyclerEpg).visibility = View.GONE
        findViewById<View>(R.id.txtChannelName).visibility = View.GONE
        findViewById<View>(R.id.btnCatchUp).visibility = View.GONE
        findViewById<View>(R.id.btnFav).visibility = View.GONE
        findViewById<View>(R.id.txtHome).visibility = View.GONE
        findViewById<View>(R.id.txtLive).visibility = View.GONE
        findViewById<View>(R.id.imgLogo).visibility = View.GONE

        // Libera a altura para o card do player ocupar a tela toda
        val videoCard = findViewById<View>(R.id.videoPlayerCard)
        // Looks up the content view without using the result; the layout change below depends only
        // on the video card.
        findViewById<View>(android.R.id.content)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        videoCard.layoutParams = params
        videoCard.requestLayout()

        fullscreenBackground.visibility = View.VISIBLE
        fullscreenOverlay.visibility = View.VISIBLE
        txtPlayingChannelName.visibility = View.GONE
        hideOverlayControls()
        playerManager.setOnVideoSizeChanged { _, _ ->
            runOnUiThread { updateResolutionLabel() }
        }
        updateChannelOverlays()
    }

    /**
     * Restores the list widgets and the anchored size of the video card, then shows the playing
     * channel's name under the player and puts focus back on its row.
     */
    private fun exitFullscreen() {
        fullscreenActive = false
        cancelHideControls()
        playerManager.exitFullscreenMode()

        findViewById<View>(R.id.recyclerCategory).visibility = View.VISIBLE
        findViewById<View>(R.id.recyclerChannel).visibility = View.VISIBLE
        findViewById<View>(R.id.recyclerEpg).visibility = View.VISIBLE
        findViewById<View>(R.id.txtChannelName).visibility = View.VISIBLE
        findViewById<View>(R.id.btnCatchUp).visibility = View.VISIBLE
        findViewById<View>(R.id.btnFav).visibility = View.VISIBLE
        findViewById<View>(R.id.txtHome).visibility = View.VISIBLE
        findViewById<View>(R.id.txtLive).visibility = View.VISIBLE
        findViewById<View>(R.id.imgLogo).visibility = View.VISIBLE

        // Restaura a altura e constraints
        val videoCard = findViewById<View>(R.id.videoPlayerCard)
        // Zero width and height with these constraints let the anchors size the card, which fills
        // the space between the top, bottom and start anchors and the parent end.
        val params = ConstraintLayout.LayoutParams(0, 0)
        params.bottomToBottom = R.id.playerBottomAnchor
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToEnd = R.id.playerStartAnchor
        params.topToTop = R.id.playerTopAnchor
        videoCard.layoutParams = params
        videoCard.requestLayout()

        fullscreenOverlay.visibility = View.GONE
        fullscreenBackground.visibility = View.GONE
        playingStream?.let {
            txtPlayingChannelName.text = it.name
            txtPlayingChannelName.visibility = View.VISIBLE
        }
        if (!fullscreenActive) {
            restoreChannelFocus(playingStream?.streamId, null)
        }
    }

    /**
     * Called from playChannel when the already selected channel is chosen again, so choosing it a
     * second time switches between list and fullscreen.
     */
    private fun toggleFullscreen() {
        if (fullscreenActive) {
            exitFullscreen()
            return
        }
        enterFullscreen()
    }

    /**
     * Does nothing outside fullscreen, so the overlay buttons can become visible only while
     * fullscreen is active.
     */
    private fun showControls() {
        if (!fullscreenActive) return
        controlsVisible = true
        btnPreviousChannel.visibility = View.VISIBLE
        btnNextChannel.visibility = View.VISIBLE
        btnBack.visibility = View.VISIBLE
        btnFavorite.visibility = View.VISIBLE
        btnAspect.visibility = View.VISIBLE
        findViewById<View>(R.id.backButton).visibility = View.VISIBLE
        findViewById<View>(R.id.backTopCard).visibility = View.VISIBLE
        findViewById<View>(R.id.session).visibility = View.VISIBLE
    }

    /**
     * Besides hiding the buttons it resets controlsVisible, which the key handling uses to decide
     * between button navigation and channel switching.
     */
    private fun hideOverlayControls() {
        controlsVisible = false
        btnPreviousChannel.visibility = View.GONE
        btnNextChannel.visibility = View.GONE
        btnBack.visibility = View.GONE
        btnFavorite.visibility = View.GONE
        btnEpg.visibility = View.GONE
        btnAspect.visibility = View.GONE
        findViewById<View>(R.id.backButton).visibility = View.GONE
        findViewById<View>(R.id.backTopCard).visibility = View.GONE
        findViewById<View>(R.id.session).visibility = View.GONE
    }

    private fun toggleControls() {
        if (controlsVisible) {
            hideOverlayControls()
            cancelHideControls()
            return
        }
        showControlsAndSchedule()
    }

    private fun showControlsAndSchedule() {
        showControls()
        scheduleHideControls()
    }

    /**
     * Cancels any pending hide first, so each call restarts the full 5 s countdown instead of
     * adding a second timer.
     */
    private fun scheduleHideControls() {
        cancelHideControls()
        hideControlsRunnable = Runnable { hideOverlayControls() }
        uiHandler.postDelayed(hideControlsRunnable!!, hideControlsDelayMs)
    }

    private fun cancelHideControls() {
        hideControlsRunnable?.let { uiHandler.removeCallbacks(it); hideControlsRunnable = null }
    }

    // Timer de fallback: mostra a imagem de erro se o player não reportar estado READY a tempo.
    private fun startFallbackTimer() {
        // Restarting the timer means repeated errors keep pushing the error image 10 s past the
        // latest one.
        cancelFallbackTimer()
        fallbackRunnable = Runnable { runOnUiThread { showErrorImage() } }
        timerHandler.postDelayed(fallbackRunnable!!, fallbackDelayMs)
    }

    private fun cancelFallbackTimer() {
        fallbackRunnable?.let { timerHandler.removeCallbacks(it); fallbackRunnable = null }
    }

    /**
     * Goes through runOnUiThread so it can be called from whichever thread delivers the player
     * callback.
     */
    private fun hideErrorAndResetTimer() {
        cancelFallbackTimer()
        runOnUiThread { hideErrorImage() }
    }

    private fun showErrorImage() {
        imageDefError.visibility = View.VISIBLE
        playerView.visibility = View.GONE
    }

    private fun hideErrorImage() {
        imageDefError.visibility = View.GONE
        playerView.visibility = View.VISIBLE
    }

    /**
     * Shows whatever label the player manager reports for the current video size.
     */
    private fun updateResolutionLabel() {
        val resLabel = playerManager.getResolution()
        videoResolutionOverlay.text = resLabel
    }

    /**
     * Fills the fullscreen overlay for currentStream; it does nothing when no channel is selected.
     * The logo shows a placeholder until Glide loads the icon. Guide timestamps are in seconds:
     * with a program from 20:00 to 21:00 and now 20:30, that program is current and "next" is the
     * first entry starting at 21:00 or later.
     */
    private fun updateChannelOverlays() {
        val ch = currentStream ?: return
        channelNameOverlay.text = ch.name
        channelLogo.setImageResource(R.drawable.ic_channel_placeholder)
        val streamIcon = ch.streamIcon
        if (!streamIcon.isNullOrBlank()) {
            Glide.with(this).load(streamIcon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .placeholder(R.drawable.ic_channel_placeholder)
                .error(R.drawable.ic_channel_placeholder)
                .into(channelLogo)
        }
        if (epgItems.isNotEmpty()) {
            val cur = epgItems.firstOrNull {
                val now = System.currentTimeMillis() / 1000
                it.startTimestamp <= now && now < it.stopTimestamp
            }
            // "Next" is the first item starting when the current program ends or later, or after
            // now when nothing is on.
            val nxt = epgItems.firstOrNull { it.startTimestamp >= (cur?.stopTimestamp ?: (System.currentTimeMillis() / 1000)) }
            // Titles over 25 characters are cut to 25 and followed by "...", so a 30-character
            // title shows its first 25 characters plus the dots.
            val curTitle = (cur?.title ?: "Sem informação").let { if (it.length > 25) it.substring(0, 25) + "..." else it }
            currentEpgOverlay.text = curTitle
            val nxtTitle = (nxt?.title ?: "Sem próximo programa").let { if (it.length > 25) it.substring(0, 25) + "..." else it }
            nextEpgOverlay.text = "Próximo: $nxtTitle"
        } else { currentEpgOverlay.text = "Carregando EPG..."; nextEpgOverlay.text = "Próximo: Carregando..." }
        updateResolutionLabel()
        updateFavoriteButton()
    }

    private fun updateLiveTitle() {
        val title = if (filterSportsEnabled) getString(R.string.live_sports_title) else "Canais"
        txtLive.text = title
    }

    /**
     * Enables sports mode only when the intent asks for it and at least one keyword survives
     * normalization; otherwise the mode is switched off and no category or stream is hidden.
     */
    private fun readIntentFilters() {
        filterSportsEnabled = intent?.getBooleanExtra(EXTRA_FILTER_SPORTS, false) == true
        if (filterSportsEnabled) {
            val keywords = PanelService.getFilterKeywords(this)
            rawFilterTerms = NativeFilters.sanitizeTerms(keywords)
            normalizedFilterTerms = rawFilterTerms.map { normalizeText(it) }.filter { it.isNotEmpty() }.distinct()
            if (normalizedFilterTerms.isEmpty()) {
                filterSportsEnabled = false
            }
        }
        updateLiveTitle()
    }

    /**
     * Must run after categories is assigned, since it takes the ids from that list; the built-in
     * ids are subtracted so only feed categories decide which streams match.
     */
    private fun updateVisibleCategoryIds() {
        visibleCategoryIds = if (filterSportsEnabled) {
            (categories.map { it.categoryId } - specialCategoryIds).toSet()
        } else emptySet()
    }

    /**
     * Updates both favorite controls, the overlay icon and the list-mode button, from the same
     * stored id set; the focused row takes priority over the selected channel.
     */
    private fun updateFavoriteButton() {
        val ch = previewStream ?: currentStream ?: return
        val prefs = getFavoritesPreferences()
        val favIds = prefs.getStringSet("favorite_channels", emptySet()) ?: emptySet()
        val isFavorite = favIds.contains(ch.streamId.toString())
        if (isFavorite) {
            btnFavorite.setImageResource(R.drawable.ic_favorite_filled)
            btnFav.text = "Desfavoritar"
            btnFav.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_filled, 0, 0, 0)
        } else {
            btnFavorite.setImageResource(R.drawable.ic_favorite_border)
            btnFav.text = "Favoritar"
            btnFav.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_border, 0, 0, 0)
        }
    }

    /**
     * Each user gets a separate preferences file, so favorites and recents do not mix between
     * accounts.
     */
    private fun getFavoritesPreferences(): SharedPreferences {
        val userId = ChannelCoroutines.getCurrentUserId(this)
        return getSharedPreferences("favorites_${userId}", MODE_PRIVATE)
    }

    private fun getRecentPreferences(): SharedPreferences {
        val userId = ChannelCoroutines.getCurrentUserId(this)
        return getSharedPreferences("recent_channels_${userId}", MODE_PRIVATE)
    }

    /**
     * A category named in the launching intent wins when it exists and is not blocked; otherwise
     * the first category the stream belongs to is used.
     */
    private fun findCategoryForPlayback(stream: LiveStream): Category? {
        openCategoryExtra?.let { categoryId ->
            categories.firstOrNull { it.categoryId == categoryId && !isFilteredCategory(it) }?.let { return it }
        }
        return findCategoryForStream(stream)
    }

    /**
     * Does nothing until both categories and streams are present; then it tries, in order, the
     * channel requested by the intent, the last watched channel, and the first channel of the
     * first non-empty category.
     */
    private fun applyInitialSelection() {
        if (categories.isEmpty() || allStreams.isEmpty()) return
        if (restoreRequestedChannel()) return
        if (restoreLastWatchedChannel()) return
        selectFirstAvailableChannel()
    }

    /**
     * Returns false, keeping the extras, while the feed is missing or the id or its category
     * cannot be found. A protected channel opens only after the password; the extras are cleared
     * right after the dialog is shown, whether or not it is confirmed.
     */
    private fun restoreRequestedChannel(): Boolean {
        val channelId = openChannelIdExtra ?: return false
        if (allStreams.isEmpty() || categories.isEmpty()) return false
        val streamFromFeed = allStreams.firstOrNull { it.streamId == channelId } ?: return false
        val category = findCategoryForPlayback(streamFromFeed) ?: return false
        val startFullscreen = startFullscreenExtra
        val open = {
            selectCategoryForChannel(category)
            val stream = currentChannels.firstOrNull { it.streamId == channelId } ?: streamFromFeed
            playChannel(stream)
            if (startFullscreen) {
                enterFullscreen()
            }
        }
        // A blocked channel opened from search or sports plays only after the password.
        if (isHiddenStream(streamFromFeed)) showPasswordDialog(open) else open()
        openChannelIdExtra = null
        openCategoryExtra = null
        startFullscreenExtra = false
        return true
    }

    /**
     * Needs both the saved channel JSON and a non-zero time; a protected channel or one missing
     * from the current feed is not restored. When the stream's own categories are absent, the
     * recent category is tried before giving up.
     */
    private fun restoreLastWatchedChannel(): Boolean {
        val userId = ChannelCoroutines.getCurrentUserId(this)
        val prefs = getSharedPreferences("last_watched_${userId ?: "default"}", MODE_PRIVATE)
        val streamJson = prefs.getString("last_channel_json", null) ?: return false
        if (prefs.getLong("last_watched_time", 0L) == 0L) return false
        return try {
            val saved: LiveStream = Gson().fromJson(streamJson, LiveStream::class.java)
            if (isHiddenStream(saved)) return false
            if (allStreams.none { it.streamId == saved.streamId }) return false
            val category = findCategoryForStream(saved)
                ?: categories.firstOrNull { it.categoryId == "recent" }
                ?: return false
            selectCategoryForChannel(category)
            val index = currentChannels.indexOfFirst { it.streamId == saved.streamId }
            if (index < 0) return false
            playChannel(currentChannels[index])
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Search, all and favorites are skipped; unblocked categories are preferred, and a blocked one
     * is used only when nothing else has visible streams. Because the built-in categories come
     * first, "recent" is chosen whenever it holds a visible entry.
     */
    private fun selectFirstAvailableChannel() {
        val excluded = setOf("search", "all", "favorites")
        val category = categories.firstOrNull {
            it.categoryId !in excluded && !isFilteredCategory(it) && loadStreamsForCategory(it, false).isNotEmpty()
        } ?: categories.firstOrNull {
            it.categoryId !in excluded && loadStreamsForCategory(it, false).isNotEmpty()
        } ?: return
        selectCategoryForChannel(category)
        // The list may hold protected channels (ignorePin); only an unprotected one starts.
        playChannel(currentChannels.firstOrNull { !isHiddenStream(it) } ?: return)
    }

    /**
     * Favorites and recent are recounted on every bind without notifying, since a notify would
     * rebind and recount again; other ids return the cached count, or 0 while a background count
     * runs.
     */
    private fun getCategoryCount(categoryId: String): Int {
        if (categoryId == "favorites" || categoryId == "recent") {
            refreshCategoryCounts(notify = false)
            return categoryCounts[categoryId] ?: 0
        }
        if (!categoryCounts.containsKey(categoryId)) ensureCategoryCountLoaded(categoryId)
        return categoryCounts[categoryId] ?: 0
    }

    /**
     * Prefers the count cached in the database and counts streams only when none is stored. On
     * success it notifies the adapter so the new number is drawn; on failure the id is only
     * removed from the in-flight set, so a later bind tries again.
     */
    private fun ensureCategoryCountLoaded(categoryId: String) {
        if (categoryCounts.containsKey(categoryId) || loadingCategoryIds.contains(categoryId)) return
        loadingCategoryIds.add(categoryId)
        launchSafely("LiveActivity", Dispatchers.IO) {
            try {
                val auth = databaseHelper.getSavedAuth()
                val count = if (auth == null) {
                    0
                } else {
                    val streamCategoryId = if (categoryId == "all") "all" else categoryId
                    databaseHelper.getCachedCategoryCount(auth.username, "live", streamCategoryId) ?: run {
                        if (categoryId == "all") databaseHelper.countLiveStreams(auth.username)
                        else databaseHelper.countLiveStreamsInCategory(auth.username, categoryId)
                    }
                }
                withContext(Dispatchers.Main) {
                    categoryCounts[categoryId] = count
                    loadingCategoryIds.remove(categoryId)
                    categoryAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loadingCategoryIds.remove(categoryId)
                }
            }
        }
    }

    /**
     * Counts only ids still present in the feed, so removed channels do not inflate the numbers.
     * Example: twelve stored recent ids of which eleven exist give min(11, 10) = 10.
     */
    private fun refreshCategoryCounts(notify: Boolean) {
        val allIds = allStreams.map { it.streamId.toString() }.toSet()

        val favoritesCount = try {
            val prefs = getFavoritesPreferences()
            val favIds = prefs.getStringSet("favorite_channels", emptySet()) ?: emptySet()
            favIds.count { it in allIds }
        } catch (e: Exception) { 0 }

        val recentCount = try {
            val gson = Gson()
            val orderedJson = getRecentPreferences().getString("recent_channels_ordered", null)
            val orderedIds: List<String> = if (orderedJson != null) {
                try {
                    gson.fromJson<List<Pair<String, Long>>>(
                        orderedJson, object : TypeToken<List<Pair<String, Long>>>() {}.type
                    ).map { it.first }
                } catch (e: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }
            orderedIds.count { it in allIds }.coerceAtMost(10)
        } catch (e: Exception) { 0 }

        categoryCounts["favorites"] = favoritesCount
        categoryCounts["recent"] = recentCount
        pruneCategoryCounts()
        if (notify) categoryAdapter.notifyDataSetChanged()
    }

    /**
     * Outside sports mode nothing is removed; in sports mode counts for ids no longer in the
     * filtered category list are dropped.
     */
    private fun pruneCategoryCounts() {
        if (!filterSportsEnabled) return
        val allowed = (categories.map { it.categoryId } + specialCategoryIds).toSet()
        categoryCounts.keys.retainAll(allowed)
    }

    private fun filterCategories(source: List<Category>): List<Category> {
        if (!filterSportsEnabled) return source
        return source.filter { isCategoryAllowed(it) }
    }

    /**
     * Built-in categories always pass, and with no usable keywords everything passes; otherwise
     * the category name must contain a keyword.
     */
    private fun isCategoryAllowed(category: Category): Boolean {
        if (!filterSportsEnabled) return true
        if (category.categoryId in specialCategoryIds) return true
        if (normalizedFilterTerms.isEmpty()) return true
        return matchesFilterKeyword(category.categoryName)
    }

    /**
     * Both sides are lowercased and stripped of accents before a substring test. Example: the
     * keyword "futbol" matches a category named "Fútbol Europeo".
     */
    private fun matchesFilterKeyword(value: String?): Boolean {
        if (value.isNullOrBlank()) return false
        val normalized = normalizeText(value)
        if (normalizedFilterTerms.isEmpty()) return false
        return normalizedFilterTerms.any { normalized.contains(it) }
    }

    /**
     * Lowercasing uses the root locale so the result does not depend on the device language; NFD
     * then splits accents off so diacriticsPattern can remove them.
     */
    private fun normalizeText(value: String): String {
        val lower = value.lowercase(Locale.ROOT)
        val normalized = Normalizer.normalize(lower, Normalizer.Form.NFD)
        return diacriticsPattern.replace(normalized, "")
    }

    private fun filterStreams(source: List<LiveStream>): List<LiveStream> {
        if (!filterSportsEnabled) return source
        return source.filter { matchesStreamFilter(it) }
    }

    /**
     * A stream passes when its main category id or any of its additional category ids is among the
     * visible categories.
     */
    private fun matchesStreamFilter(stream: LiveStream): Boolean {
        if (!filterSportsEnabled) return true
        if (visibleCategoryIds.isEmpty()) return false
        stream.categoryId?.let { if (it in visibleCategoryIds) return true }
        stream.categoryIds?.forEach { id ->
            if (id.toString() in visibleCategoryIds) return true
        }
        return false
    }

    // Canal pertence a alguma categoria protegida por senha
    private fun isHiddenStream(stream: LiveStream): Boolean {
        val blocked = categories.filter { isFilteredCategory(it) }
        if (blocked.isEmpty()) return false
        return blocked.any { category ->
            stream.categoryId == category.categoryId ||
            stream.categoryIds?.any { it.toString() == category.categoryId } == true
        }
    }

    /**
     * Collects the stream's main and additional category ids, then returns the first unblocked
     * match in list order, or a blocked one when no unblocked match exists.
     */
    private fun findCategoryForStream(stream: LiveStream): Category? {
        val ids = buildSet {
            stream.categoryId?.takeIf { it.isNotBlank() }?.let { add(it) }
            stream.categoryIds?.forEach { id -> add(id.toString()) }
        }
        return categories.firstOrNull { it.categoryId in ids && !isFilteredCategory(it) }
            ?: categories.firstOrNull { it.categoryId in ids }
    }

    private fun toggleFavorite(stream: LiveStream) {
        val prefs = getFavoritesPreferences()
        // The set from getStringSet is copied into a new mutable set because the stored instance
        // must not be modified in place.
        val favIds = (prefs.getStringSet("favorite_channels", emptySet()) ?: emptySet()).toMutableSet()
        val streamIdStr = stream.streamId.toString()
        if (favIds.contains(streamIdStr)) {
            favIds.remove(streamIdStr)
            Toast.makeText(this, "${stream.name} removido dos favoritos", Toast.LENGTH_SHORT).show()
        } else {
            favIds.add(streamIdStr)
            Toast.makeText(this, "${stream.name} adicionado aos favoritos", Toast.LENGTH_SHORT).show()
        }
        // commit writes synchronously, so refreshCategoryCounts and the favorites reload below
        // already see the new set.
        prefs.edit().putStringSet("favorite_channels", favIds).commit()

        if ((previewStream ?: currentStream)?.streamId == stream.streamId) updateFavoriteButton()
        val index = channelAdapter.getPositionOfStream(stream.streamId).takeIf { it != -1 }
        channelAdapter.notifyDataSetChanged()
        if (!fullscreenActive) {
            // In the favorites category the list is about to be rebuilt, so the row and index are
            // stored as pending and applied by showCategoryChannels; elsewhere focus returns to
            // the row at once.
            if (selectedCategoryId != "favorites") {
                restoreChannelFocus(stream.streamId, index)
                pendingStreamId = null
                pendingIndex = null
            } else {
                pendingStreamId = stream.streamId
                pendingIndex = index
            }
        }
        refreshCategoryCounts(notify = true)
        if (selectedCategoryId == "favorites") { selectCategory(Category("favorites", "Favoritos", 0)) }
    }

    private fun toggleFavoriteCurrent() {
        val stream = previewStream ?: currentStream ?: return
        toggleFavorite(stream)
    }

    /**
     * Wraps around inside currentChannels: from the first channel it goes to the last. If the
     * selected channel is not in the list, indexOf gives -1 and the last channel plays.
     */
    private fun previousChannel() {
        currentStream?.let { current ->
            val index = currentChannels.indexOf(current)
            val channels = currentChannels
            if (index > 0) playChannel(channels[index - 1])
            else if (channels.isNotEmpty()) playChannel(channels.last())
        }
        showControlsAndSchedule()
    }

    /**
     * Wraps from the last channel to the first. A selected channel missing from the list gives
     * index -1, which is below maxIndex, so channel 0 plays.
     */
    private fun nextChannel() {
        val current = currentStream ?: return
        val index = currentChannels.indexOf(current)
        val maxIndex = currentChannels.size - 1
        val channels = currentChannels
        if (index < maxIndex) playChannel(channels[index + 1])
        else if (channels.isNotEmpty()) playChannel(channels.first())
    }

    private fun playChannel(stream: LiveStream) {
        // Se já estiver tocando o mesmo canal, apenas alterna fullscreen
        if (currentStream?.streamId == stream.streamId) {
            toggleFullscreen()
            return
        }

        // The previous stream is stopped before the new one is assigned, so only one stream plays
        // at a time.
        playerManager.stopPlayback()
        currentStream = stream
        channelAdapter.setPlayingStreamId(stream.streamId)
        val rawIndex = currentChannels.indexOfFirst { it.streamId == stream.streamId }
        val viewIndex = channelAdapter.getPositionOfStream(stream.streamId).takeIf { it >= 0 }
        // The adapter position is preferred because sorting can make it differ from the raw index
        // in currentChannels.
        val targetIndex = viewIndex ?: rawIndex.takeIf { it >= 0 }
        // No fullscreen não move o foco da lista; guarda a posição para depois
        if (!fullscreenActive) { restoreChannelFocus(stream.streamId, targetIndex) } else { pendingStreamId = stream.streamId; pendingIndex = targetIndex }
        txtChannelName.text = stream.name
        updateFavoriteButton()
        startPlayback(stream)

        // Operações após o player iniciar
        launchSafely("LiveActivity") {
            // Dá um frame para o player renderizar (100ms)
            delay(100)
            // Recents, last watched and the guide are updated after the short delay, and the
            // cleared guide id forces a fresh fetch for this channel.
            saveRecentChannel(stream)
            saveLastWatchedChannel(stream)
            lastLoadedChannelId = null
            loadChannelEpg(stream)
            if (fullscreenActive) updateChannelOverlays()
            // Aguarda 300ms antes de atualizar a resolução exibida
            delay(300)
            // Reads the resolution again after a further 300 ms, once the player has had time to
            // report a video size.
            updateResolutionLabel()
        }
    }

    /**
     * Playback first passes OrbitTokenGate.enforce; any exception from it or from building the URL
     * starts the fallback timer instead of playing. Without saved login data only the timer
     * starts.
     */
    private fun startPlayback(stream: LiveStream) {
        try {
            OrbitTokenGate.enforce(this, OrbitTokenGate.Operation.LIVE_PLAY)
            val authData = databaseHelper.getSavedAuth()
            if (authData == null) {
                // Se não há autenticação, inicia timer de fallback para não ficar tela preta
                startFallbackTimer()
                return
            }

            val playbackUrl = DeltaStreamMux.buildLiveStreamUrl(
                this, authData.serverUrl, authData.username, authData.password, stream.streamId.toString(), "ts"
            )

            hideErrorAndResetTimer()

            // playingStream changes only here, after the URL was built, so it never names a
            // channel that failed before loading.
            playingStream = stream
            if (!fullscreenActive) {
                txtPlayingChannelName.text = stream.name
                txtPlayingChannelName.visibility = View.VISIBLE
            }

            // Falha ao iniciar o player não derruba a Activity
            try {
                playerManager.loadStream(playbackUrl, stream.name ?: "Unknown")
            } catch (t: Throwable) {
                Toast.makeText(this, "Não foi possível iniciar o canal.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            startFallbackTimer()
        }
    }

    /**
     * Stores the whole stream as JSON together with the time; restoreLastWatchedChannel needs both
     * entries to be present.
     */
    private fun saveLastWatchedChannel(stream: LiveStream) {
        val userId = ChannelCoroutines.getCurrentUserId(this)
        val prefs = getSharedPreferences("last_watched_${userId ?: "default"}", MODE_PRIVATE)
        val streamJson = Gson().toJson(stream)
        prefs.edit().putString("last_channel_json", streamJson).putLong("last_watched_time", System.currentTimeMillis()).apply()
    }

    /**
     * Moves the channel to the front of the recents list and keeps ten entries. Example: [A, B, C]
     * after playing B becomes [B, A, C]; a new D on a full list of ten drops the oldest.
     */
    private fun saveRecentChannel(stream: LiveStream) {
        val prefs = getRecentPreferences()
        val gson = Gson()
        val tokenType = object : TypeToken<MutableList<Pair<String, Long>>>() {}.type
        val orderedIdsJson = prefs.getString("recent_channels_ordered", null)
        val orderedIds = if (orderedIdsJson != null) {
            try {
                gson.fromJson<MutableList<Pair<String, Long>>>(orderedIdsJson, tokenType)
            } catch (e: Exception) {
                ArrayList()
            }
        } else {
            ArrayList()
        }
        val streamIdStr = stream.streamId.toString()
        val now = System.currentTimeMillis()
        orderedIds.removeAll { it.first == streamIdStr }
        orderedIds.add(0, Pair(streamIdStr, now))
        val trimmedOrdered = orderedIds.take(10)
        prefs.edit().putString("recent_channels_ordered", gson.toJson(trimmedOrdered)).apply()

        // Recents counts change here, so the category list is refreshed on the UI thread.
        runOnUiThread { refreshCategoryCounts(notify = true) }
    }

    /**
     * Skips the fetch when this channel's guide is already loaded. Success, even with no entries,
     * records the channel id, so an empty guide is not fetched again for it; a failure clears the
     * guide without recording the id.
     */
    private fun loadChannelEpg(stream: LiveStream) {
        if (lastLoadedChannelId == stream.streamId.toString()) return
        launchSafely("LiveActivity") {
            try {
                val auth = databaseHelper.getSavedAuth()
                if (auth == null) {
                    Log.w("LiveActivity", "Nenhuma autenticação encontrada para carregar EPG")
                    return@launchSafely
                }
                val epg = epgService.fetchChannelEpg(auth.serverUrl, auth.username, auth.password, stream.streamId)
                runOnUiThread {
                    if (epg.isNotEmpty()) { epgItems = epg; epgAdapter.submitItems(epg); lastLoadedChannelId = stream.streamId.toString() }
                    else { epgItems = emptyList(); epgAdapter.submitItems(emptyList()); lastLoadedChannelId = stream.streamId.toString() }
                    // The overlay shows the guide of the channel that just loaded, not the last one.
                    if (fullscreenActive) updateChannelOverlays()
                }
            } catch (e: Exception) {
                runOnUiThread { epgItems = emptyList(); epgAdapter.submitItems(emptyList()) }
            }
        }
    }

    // Canal em foco na lista: mostra o nome e carrega o EPG após um pequeno atraso
    private fun onPreviewStream(stream: LiveStream?) {
        // A null preview only clears previewStream; the header text and favorite button keep their
        // last values.
        previewStream = stream
        if (stream == null) return
        txtChannelName.text = stream.name
        updateFavoriteButton()
        previewRunnable?.let { previewHandler.removeCallbacks(it) }
        previewRunnable = Runnable { loadChannelEpg(stream) }
        previewHandler.postDelayed(previewRunnable!!, previewDelayMs)
    }

    /**
     * Cycles 0 to 3, then back to 0. From "Esticar" (3), the next press gives "Original" (0). The
     * player's order is fill ("Esticar"), fit ("Original"), fixed width, fixed height, so the index
     * is shifted by one when passed to it.
     */
    private fun cycleAspectRatio() { aspectIndex = (aspectIndex + 1) % 4; val label = when (aspectIndex) { 1 -> "16:9"; 2 -> "4:3"; 3 -> "Esticar"; else -> "Original" }; playerManager.setResizeMode((aspectIndex + 1) % 4); Toast.makeText(this, "Aspecto: $label", Toast.LENGTH_SHORT).show() }

    /**
     * Moves focus around the three top buttons with wrap-around. Example: on btnBack, moving left
     * gives (0 - 1 + 3) % 3 = 2, btnAspect. It returns false when the controls are hidden or focus
     * is elsewhere, and the caller then switches channel.
     */
    private fun moveFocusAmongButtons(moveLeft: Boolean): Boolean {
        if (!controlsVisible) return false
        val focused = currentFocus ?: return false
        val order = listOf<View>(btnBack, btnFavorite, btnAspect)
        val index = order.indexOf(focused)
        if (index == -1) return false
        val nextIndex = if (moveLeft) (index - 1 + order.size) % order.size else (index + 1) % order.size
        order[nextIndex].requestFocus()
        return true
    }

    // Foca o item da lista; tenta novamente enquanto o ViewHolder ainda não existe
    private fun scrollToChannel(position: Int, attempt: Int = 0) {
        // Gives up after five retries 50 ms apart, about 250 ms, if the row's view holder never
        // appears.
        if (position < 0 || position >= channelAdapter.itemCount) return
        recyclerChannel.post {
            val holder = recyclerChannel.findViewHolderForAdapterPosition(position)
            if (holder?.itemView != null) { recyclerChannel.requestFocus(); holder.itemView.requestFocus() }
            else if (attempt < 5) { recyclerChannel.postDelayed({ scrollToChannel(position, attempt + 1) }, 50) }
        }
    }

    /**
     * A row already on screen is focused directly; otherwise it is scrolled to 35% of the list
     * height from the top, which is 350 px for a 1000 px list, before being focused.
     */
    private fun scrollToPositionIfNeeded(position: Int) {
        if (position < 0 || position >= channelAdapter.itemCount) return
        recyclerChannel.post {
            val lm = recyclerChannel.layoutManager as? LinearLayoutManager ?: return@post
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            if (position in first..last) {
                scrollToChannel(position)
                return@post
            }
            // Posiciona o item a 35% da altura da lista
            lm.scrollToPositionWithOffset(position, (recyclerChannel.height * 0.35f).toInt())
            scrollToChannel(position)
        }
    }

    /**
     * The row is found by stream id first, falling back to the given index clamped to the list
     * size. Example: removing the fifth of five favorites gives index 4 with four rows left, so
     * row 3 is focused.
     */
    private fun restoreChannelFocus(streamId: Long?, fallbackIndex: Int?) {
        if (fullscreenActive) return
        if (channelAdapter.itemCount == 0) return
        val byId = streamId?.let { channelAdapter.getPositionOfStream(it) }
        val target = when {
            byId != null && byId >= 0 -> byId
            fallbackIndex != null && fallbackIndex >= 0 -> minOf(fallbackIndex, channelAdapter.itemCount - 1)
            else -> -1
        }
        if (target != -1) scrollToPositionIfNeeded(target)
    }

    /**
     * Works from the focused row, or the first fully visible row when nothing is focused, and
     * stops at either end instead of wrapping. Focus is requested after the scroll starts and
     * again a frame later, once the target view may be laid out; exceptions are ignored so a key
     * press cannot crash the screen.
     */
    private fun moveChannelFocus(delta: Int) {
        try {
            val lm = recyclerChannel.layoutManager as? LinearLayoutManager ?: return
            val focused = recyclerChannel.focusedChild
            val currentPos = if (focused != null) {
                recyclerChannel.getChildAdapterPosition(focused)
            } else {
                lm.findFirstCompletelyVisibleItemPosition().let { if (it == RecyclerView.NO_POSITION) lm.findFirstVisibleItemPosition() else it }
            }
            val nextPos = (currentPos + delta).coerceIn(0, channelAdapter.itemCount - 1)
            if (delta == -1 && currentPos == 0) return
            if (delta == 1 && currentPos == channelAdapter.itemCount - 1) return
            if (nextPos == currentPos || nextPos < 0) return
            recyclerChannel.smoothScrollToPosition(nextPos)
            recyclerChannel.post {
                channelAdapter.setFocusedPosition(nextPos)
                recyclerChannel.post { lm.findViewByPosition(nextPos)?.requestFocus() }
            }
        } catch (e: Exception) {
        }
    }

}
