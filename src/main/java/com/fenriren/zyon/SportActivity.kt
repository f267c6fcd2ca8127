/*
 * Shows a sports schedule screen: a splash stays up while a sync runs, then a championship list
 * and a match list are filled from the local sports database. Database reads run in IO coroutines
 * and switch back to Main to touch views, and an empty result is retried after a delay posted on a
 * main-thread handler. Match loads share a generation counter, so a newer load discards older
 * results and their pending retries. Picking a match opens a channel picker, and picking a channel
 * looks up the stream for the saved login, then opens LiveActivity fullscreen and finishes this
 * screen.
 */
package com.fenriren.zyon

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import com.fenriren.zyon.models.LiveStream
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.fenriren.zyon.sports.database.SportsDatabase
import com.fenriren.zyon.sports.model.BroadcastChannel
import com.fenriren.zyon.sports.model.ChampionshipCategory
import com.fenriren.zyon.sports.model.MatchItem
import com.fenriren.zyon.sports.service.SportsSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ChampionshipAdapter
import unnamed.ChannelPickerDialog
import unnamed.ClientSetup
import unnamed.DatabaseHelper
import unnamed.MatchAdapter
import unnamed.WindowSetup

/**
 * Owns a handler and a possibly open dialog, both released in onDestroy.
 */
class SportActivity : AppCompatActivity() {

    private lateinit var databaseHelper: DatabaseHelper
    private lateinit var sportsDatabase: SportsDatabase

    private lateinit var championshipList: VerticalGridView
    private lateinit var matchList: VerticalGridView
    private lateinit var emptyState: LinearLayout
    private lateinit var loadingState: LinearLayout
    private lateinit var splashState: LinearLayout
    private lateinit var contentRoot: View
    private lateinit var allMatchesButton: RelativeLayout

    private var dialog: AlertDialog? = null
    /**
     * Retry callbacks go through this handler so that onDestroy can drop every pending one with a
     * single removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counts the match retry loop; every match load entry point resets it to zero and advances
     * the load generation, so a new load drops any match retry still pending.
     */
    private var retryCount = 0
    /**
     * Counts empty championship reads. Only loadChampionships resets it, and after the last
     * attempt the list is simply left without an adapter.
     */
    private var championshipRetryCount = 0
    /**
     * Each match load entry point increments this, and attemptLoadMatches captures the value. For
     * example, a championship load runs as generation 1, then All Matches is pressed and starts
     * generation 2 before the first read returns, so the generation-1 rows are dropped.
     */
    private var matchLoadGeneration = 0

    companion object {
        /**
         * The count is incremented before the comparison, so this allows three attempts in total.
         * The first and second empty reads schedule a retry, and the third shows the empty state
         * after roughly 2 s of waiting.
         */
        private const val MAX_RETRIES = 3
        private const val RETRY_DELAY_MS = 1_000L
        private const val MIN_SPLASH_MS = 2_500L
    }

    /**
     * Views must be bound before configureGridViews and showSplashAndLoad run, because reading a
     * lateinit field before it is set throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SignalTelemetryGuard.verify(this)
        WindowSetup.apply(window)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_sport)

        databaseHelper = DatabaseHelper.getInstance(this)
        sportsDatabase = SportsDatabase.getInstance(this)

        championshipList = findViewById(R.id.championship_list)
        matchList = findViewById(R.id.match_list)
        emptyState = findViewById(R.id.empty_state)
        loadingState = findViewById(R.id.loading_state)
        splashState = findViewById(R.id.splash_state)
        contentRoot = findViewById(R.id.content_root)
        allMatchesButton = findViewById(R.id.all_matches_button)

        configureGridViews()
        allMatchesButton.setOnClickListener { onAllMatchesClicked(it) }

        showSplashAndLoad()
    }

    /**
     * Both grids are single-column lists that hold the focused row at the vertical middle;
     * BOTH_EDGE alignment lets them stop at their first and last rows. The null animator means a
     * new adapter appears without change animations.
     */
    private fun configureGridViews() {
        championshipList.apply {
            setNumColumns(1)
            windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
            windowAlignmentOffsetPercent = 50f
            itemAnimator = null
            setHasFixedSize(true)
        }
        matchList.apply {
            setNumColumns(1)
            windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
            windowAlignmentOffsetPercent = 50f
            itemAnimator = null
            setHasFixedSize(true)
        }
    }

    /**
     * The content is hidden until the splash ends, so the lists are never shown half filled.
     */
    private fun showSplashAndLoad() {
        splashState.visibility = View.VISIBLE
        contentRoot.visibility = View.GONE

        lifecycleScope.launch {
            val start = System.currentTimeMillis()
            ClientSetup.setup(this@SportActivity)
            val sync = SportsSync.sync(this@SportActivity)
            // A failed sync only shows a toast, and loading still goes ahead with whatever the
            // database already holds.
            if (sync.isFailure) {
                Toast.makeText(
                    this@SportActivity,
                    sync.exceptionOrNull()?.message ?: "Falha ao carregar jogos",
                    Toast.LENGTH_LONG
                ).show()
            }
            // Keep the splash visible for a minimum time
            val elapsed = System.currentTimeMillis() - start
            // A sync taking 900 ms adds a 1,600 ms delay, while a 3 s sync adds none.
            if (elapsed < MIN_SPLASH_MS) {
                delay(MIN_SPLASH_MS - elapsed)
            }
            splashState.visibility = View.GONE
            contentRoot.visibility = View.VISIBLE
            // The match and championship loads start together and finish independently. Focus goes
            // to the All Matches button because neither list has an adapter yet.
            loadSavedOrAllMatches()
            loadChampionships()
            allMatchesButton.requestFocus()
        }
    }

    private fun loadChampionships() {
        championshipRetryCount = 0
        attemptLoadChampionships()
    }

    private fun attemptLoadChampionships() {
        lifecycleScope.launch(Dispatchers.IO) {
            val allMatches = sportsDatabase.getChannelDao().getAll()
            // A null categoryName sorts as an empty string, so those entries come first.
            val championships = allMatches.sortedWith(compareBy { it.categoryName ?: "" })

            withContext(Dispatchers.Main) {
                if (championships.isNotEmpty()) {
                    showChampionships(championships)
                } else {
                    championshipRetryCount++
                    if (championshipRetryCount < MAX_RETRIES) {
                        // The retry re-enters through the handler on Main and launches a fresh IO
                        // read.
                        handler.postDelayed({ attemptLoadChampionships() }, RETRY_DELAY_MS)
                    }
                }
            }
        }
    }

    /**
     * The first callback loads the matches of the clicked category. The second is given to the
     * adapter as a way to move focus into the match list.
     */
    private fun showChampionships(championships: List<ChampionshipCategory>) {
        val adapter = ChampionshipAdapter(
            championships,
            { championship ->
                loadMatchesByChampionship(championship.category)
            },
            { postFocusMatchList() }
        )
        championshipList.adapter = adapter
    }

    private fun reloadAllMatches() {
        retryCount = 0
        matchLoadGeneration++
        attemptLoadMatches { loadAllMatches() }
    }

    /**
     * Only the first saved search query is used. When there is none, every match is shown.
     */
    private fun loadSavedOrAllMatches() {
        retryCount = 0
        val saved = ClientSetup.savedSearchQueries(this).firstOrNull()
        if (saved != null) {
            loadMatchesBySearch(saved)
        } else {
            reloadAllMatches()
        }
    }

    private fun loadMatchesByChampionship(championshipId: Int) {
        retryCount = 0
        matchLoadGeneration++
        attemptLoadMatches {
            sportsDatabase.getMatchDao().getByCategory(championshipId)
        }
    }

    private fun loadMatchesBySearch(query: String) {
        retryCount = 0
        matchLoadGeneration++
        attemptLoadMatches {
            sportsDatabase.getMatchDao().searchByTitle(query)
        }
    }

    private fun loadAllMatches(): List<MatchItem> {
        return sportsDatabase.getMatchDao().getAll()
    }

    /**
     * The spinner is shown on Main before the IO read starts. A retry passes the same loader
     * again, so it repeats the same query.
     */
    private fun attemptLoadMatches(loader: () -> List<MatchItem>) {
        loadingState.visibility = View.VISIBLE
        val generation = matchLoadGeneration
        lifecycleScope.launch(Dispatchers.IO) {
            val matches = loader()

            withContext(Dispatchers.Main) {
                // A stale result returns without hiding the spinner, because the newer load now
                // owns it.
                if (generation != matchLoadGeneration) return@withContext
                loadingState.visibility = View.GONE
                if (matches.isNotEmpty()) {
                    showMatches(matches)
                } else {
                    retryCount++
                    if (retryCount < MAX_RETRIES) {
                        handler.postDelayed({
                            // The generation is checked again because another load may have
                            // started during the one-second wait.
                            if (generation == matchLoadGeneration) attemptLoadMatches(loader)
                        }, RETRY_DELAY_MS)
                    } else {
                        showMatches(emptyList())
                    }
                }
            }
        }
    }

    /**
     * An empty list also clears the adapter, so rows from an earlier load do not stay under the
     * empty-state view.
     */
    private fun showMatches(matches: List<MatchItem>) {
        if (matches.isEmpty()) {
            emptyState.visibility = View.VISIBLE
            matchList.adapter = null
            return
        }
        emptyState.visibility = View.GONE
        matchList.adapter = MatchAdapter(matches, ::onMatchSelected)
    }

    private fun onMatchSelected(match: MatchItem) {
        showMatchDialog(match.id)
    }

    private fun postFocusMatchList() {
        matchList.post { focusFirstMatch() }
    }

    private fun focusFirstMatch() {
        // This stops when there are no rows, which also ends the re-posting loop below.
        if ((matchList.adapter?.itemCount ?: 0) == 0) return
        matchList.setSelectedPosition(0)
        val holder = matchList.findViewHolderForAdapterPosition(0)
        // Row 0 has no view holder until the grid lays it out, so while rows exist this re-posts
        // every 100 ms until it does.
        holder?.itemView?.requestFocus() ?: run {
            // The first row is not laid out yet; try again shortly
            matchList.postDelayed({ postFocusMatchList() }, 100)
        }
    }

    private fun showMatchDialog(matchId: Int) {
        // Dismissing the previous picker keeps at most one dialog open, and the field always holds
        // the current one.
        dialog?.dismiss()
        dialog = ChannelPickerDialog.show(
            this,
            matchId,
            lifecycleScope,
            ::onChannelSelected
        )
    }

    private fun onChannelSelected(channel: BroadcastChannel) {
        dialog?.dismiss()
        redirectToChannel(channel)
    }

    /**
     * The saved login is read on IO. Without one, a toast is shown and nothing else happens.
     */
    private fun redirectToChannel(channel: BroadcastChannel) {
        lifecycleScope.launch(Dispatchers.IO) {
            val session = databaseHelper.getSavedAuth() ?: run {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SportActivity, "Faça login para assistir ao canal", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            // A null init or address is passed as an empty string rather than stopping the lookup.
            val stream = databaseHelper.findStream(
                username = session.username,
                rawChannelName = channel.init ?: "",
                command = channel.address ?: ""
            )
            withContext(Dispatchers.Main) {
                openChannel(stream)
            }
        }
    }

    private fun openChannel(stream: LiveStream?) {
        // A streamId of zero or less is treated the same as a missing stream.
        if (stream == null || stream.streamId <= 0L) {
            Toast.makeText(this, "Canal não encontrado na sua playlist", Toast.LENGTH_SHORT).show()
            return
        }
        startActivity(
            Intent(this, LiveActivity::class.java).apply {
                putExtra("extra_open_channel_id", stream.streamId)
                // The category extra is added only when it is non-blank, so LiveActivity gets
                // either a usable id or none at all.
                stream.categoryId?.takeIf { it.isNotBlank() }?.let {
                    putExtra("extra_open_category_id", it)
                }
                putExtra("extra_start_fullscreen", true)
            }
        )
        // Finishing here means that leaving the live screen does not return to this one.
        finish()
    }

    private fun onAllMatchesClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        reloadAllMatches()
    }

    /**
     * Clearing the handler stops pending retries from touching views after destroy. Dismissing the
     * dialog keeps it from outliving the activity window.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back always closes the screen directly, even while a dialog or a load is still in
        // progress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
