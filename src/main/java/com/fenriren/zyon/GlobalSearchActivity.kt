/*
 * Lets the user search live channels, movies and series at once and open a chosen result. On
 * creation it binds the views and builds three horizontal lists that share one click handler. It
 * keeps the search box disabled until the saved login has been loaded off the main thread; only
 * then is the username set and typing allowed. Each text change calls performSearch, which cancels
 * the previous search job, runs the three catalog queries in parallel, drops items that match
 * adult keywords and fills each list. A tapped item is routed by its type to the series screen,
 * the VOD player or the live screen.
 */
package com.fenriren.zyon

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.models.LiveStream
import com.fenriren.zyon.models.SearchResultItem
import com.fenriren.zyon.models.SearchResultType
import com.fenriren.zyon.models.SeriesStream
import com.fenriren.zyon.models.VodStream
import com.fenriren.zyon.navigation.OrbitTokenGate
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.ActivityDecorator
import unnamed.BackgroundImageLoader
import unnamed.DatabaseHelper
import unnamed.SearchResultAdapter
import unnamed.VodPlayerLauncher
import unnamed.WindowConfigurator
import unnamed.DashboardActivity
import unnamed.launchGuarded

class GlobalSearchActivity : DashboardActivity() {

    private lateinit var edtSearch: EditText
    private lateinit var recyclerLive: RecyclerView
    private lateinit var recyclerVod: RecyclerView
    private lateinit var recyclerSeries: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var txtSubtitle: TextView
    private lateinit var backButton: ImageButton

    private lateinit var liveAdapter: SearchResultAdapter
    private lateinit var vodAdapter: SearchResultAdapter
    private lateinit var seriesAdapter: SearchResultAdapter

    /**
     * Stays null until initializeUserContext finds a saved login; performSearch and openVod return
     * early while it is null.
     */
    private var username: String? = null
    /**
     * Holds the latest search so that a newer keystroke or onDestroy can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Obtained lazily from getInstance on first use, which happens inside the IO block of
     * initializeUserContext.
     */
    private val viewModel: DatabaseHelper by lazy { DatabaseHelper.getInstance(this) }
    /**
     * Matched as lowercase substrings of the title and genre, so each entry also hits any longer
     * word that contains it.
     */
    private val adultKeywords = listOf(
        "xxx", "+18", "18+", "porn", "porno", "pornografia", "adult",
        "adulto", "adultos", "sexo"
    )
    private val serializer = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SignalTelemetryGuard.verify(this)
        // Runs before setContentView so the window settings are in place when the layout is
        // inflated.
        configureWindow()
        setContentView(R.layout.activity_global_search)
        ActivityDecorator.decorate(this)

        BackgroundImageLoader.load(findViewById<ImageView>(R.id.rootContainer), this)

        bindViews()
        setupRecyclerViews()
        setupSearchWatcher()

        // Bound here rather than in bindViews.
        backButton = findViewById(R.id.btnBack)
        backButton.setOnClickListener { onBackClicked(it) }

        txtSubtitle.text = getString(R.string.search_subtitle_prompt)
        // Stays disabled until the login is loaded. Even if text changed earlier, performSearch
        // would return because username is still null.
        edtSearch.isEnabled = false

        initializeUserContext()
    }

    private fun onBackClicked(view: View) { finish() }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an in-flight search so it cannot update views after the activity is gone.
        searchJob?.cancel()
    }

    private fun bindViews() {
        edtSearch = findViewById(R.id.globalSearchEditText)

        recyclerLive = findViewById(R.id.liveSearchRecycler)
        recyclerVod = findViewById(R.id.vodSearchRecycler)
        recyclerSeries = findViewById(R.id.seriesSearchRecycler)
        progressBar = findViewById(R.id.searchProgress)
        txtSubtitle = findViewById(R.id.searchSubtitle)
    }

    private fun setupRecyclerViews() {
        liveAdapter = SearchResultAdapter { handleItemClick(it) }
        vodAdapter = SearchResultAdapter { handleItemClick(it) }
        seriesAdapter = SearchResultAdapter { handleItemClick(it) }

        // Each category is shown as a horizontally scrolling row.
        recyclerLive.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerLive.adapter = liveAdapter

        recyclerVod.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerVod.adapter = vodAdapter

        recyclerSeries.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerSeries.adapter = seriesAdapter
    }

    private fun setupSearchWatcher() {
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires on every edit, deletions included, so every keystroke starts a fresh search
            // and cancels the one before.
            override fun afterTextChanged(s: Editable?) = performSearch(s?.toString().orEmpty())
        })
    }

    private fun initializeUserContext() {
        launchGuarded("GlobalSearchActivity") {
            progressBar.visibility = View.VISIBLE
            // The saved login is read on the IO dispatcher, and the code then resumes in the
            // launched context to update the views.
            val auth = withContext(Dispatchers.IO) { viewModel.getSavedAuth() }
            progressBar.visibility = View.GONE

            // With no saved login the screen cannot search, so it shows an error and closes.
            if (auth == null) {
                Toast.makeText(this@GlobalSearchActivity, getString(R.string.global_search_error_login), Toast.LENGTH_SHORT).show()
                finish()
                return@launchGuarded
            }

            username = auth.username
            edtSearch.isEnabled = true
            edtSearch.requestFocus()
        }
    }

    private fun performSearch(query: String) {
        val user = username ?: return
        // The cancel comes before the length check, so shortening the query to one character also
        // stops a stale search from refilling the lists after they are reset.
        searchJob?.cancel()

        val trimmed = query.trim()
        // For example, "a " trims to "a" with length 1, which clears all three lists and restores
        // the prompt.
        if (trimmed.length < 2) {
            resetResults()
            progressBar.visibility = View.GONE
            return
        }
        // Called once for each accepted query, before the search job starts.
        OrbitTokenGate.enforce(this, OrbitTokenGate.Operation.CATALOG_ACCESS)

        searchJob = launchGuarded("GlobalSearchActivity") {
            try {
                progressBar.visibility = View.VISIBLE

                // The three queries run concurrently, each with 60 as the third argument. They are
                // awaited one after another, so the total wait is about that of the slowest query.
                val liveDeferred = async(Dispatchers.IO) { viewModel.searchLiveStreams(user, trimmed, 60) }
                val vodDeferred = async(Dispatchers.IO) { viewModel.searchVodStreams(user, trimmed, 60) }
                val seriesDeferred = async(Dispatchers.IO) { viewModel.searchSeriesStreams(user, trimmed, 60) }

                // Live items are checked by name only, with no genre. A missing name shows
                // "Unknown", and a missing icon falls back to the thumbnail.
                val liveResults = liveDeferred.await().filter { !isAdultQuery(it.name.orEmpty(), null) }.map {
                    SearchResultItem(
                        it.streamId, it.name ?: "Unknown", getString(R.string.global_search_live_tag),
                        it.streamIcon ?: it.thumbnail, SearchResultType.LIVE, liveStream = it
                    )
                }

                // The displayed title (or the name when the title is blank) and the genre are
                // checked here.
                val vodResults = vodDeferred.await().filter { !isAdultQuery(it.title?.takeIf { t -> t.isNotBlank() } ?: it.name.orEmpty(), it.genre) }.map {
                    // The subtitle is the year when present, otherwise the VOD tag.
                    SearchResultItem(
                        it.streamId, it.title?.takeIf { t -> t.isNotBlank() } ?: it.name ?: "Unknown",
                        it.year ?: getString(R.string.global_search_vod_tag),
                        it.streamIcon, SearchResultType.VOD, vodStream = it
                    )
                }

                // The image is the cover, or else the first backdrop path.
                val seriesResults = seriesDeferred.await().filter { !isAdultQuery(it.title?.takeIf { t -> t.isNotBlank() } ?: it.name.orEmpty(), it.genre) }.map {
                    SearchResultItem(
                        it.seriesId, it.title?.takeIf { t -> t.isNotBlank() } ?: it.name ?: "Unknown",
                        it.year ?: getString(R.string.global_search_series_tag),
                        it.cover ?: it.backdropPath?.firstOrNull(), SearchResultType.SERIES,
                        seriesStream = it
                    )
                }

                // Lists and count change only after all three queries succeed; for example, 3
                // live, 5 VOD and 0 series results give a count of 8.
                liveAdapter.submitItems(liveResults)
                vodAdapter.submitItems(vodResults)
                seriesAdapter.submitItems(seriesResults)
                txtSubtitle.text = getString(
                    R.string.global_search_subtitle_results,
                    liveResults.size + vodResults.size + seriesResults.size
                )
            } catch (ex: CancellationException) {
                // Cancelled
            } catch (ex: Exception) {
                // Any other failure shows a generic error and leaves the previous results on
                // screen.
                Toast.makeText(this@GlobalSearchActivity, getString(R.string.global_search_error_generic), Toast.LENGTH_SHORT).show()
            } finally {
                // Hides the spinner whether the job finishes, fails or is cancelled.
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Clears all three lists and puts the prompt back in place of the result count.
     */
    private fun resetResults() {
        liveAdapter.submitItems(emptyList())
        vodAdapter.submitItems(emptyList())
        seriesAdapter.submitItems(emptyList())
        txtSubtitle.text = getString(R.string.search_subtitle_prompt)
    }

    private fun handleItemClick(item: SearchResultItem) {
        // Covers every result type. An item whose matching stream is null is ignored by the open
        // method it reaches.
        when (item.type) {
            SearchResultType.LIVE -> openLive(item.liveStream)
            SearchResultType.VOD -> openVod(item.vodStream)
            SearchResultType.SERIES -> openSeries(item.seriesStream)
        }
    }

    /**
     * For example, the title "Adult Swim" becomes "adult swim", which contains "adult", so the
     * item is hidden.
     */
    private fun isAdultQuery(title: String?, genre: String?): Boolean {
        val normalizedTitle = title?.lowercase()?.trim() ?: ""
        val normalizedGenre = genre?.lowercase()?.trim() ?: ""
        return adultKeywords.any { normalizedTitle.contains(it) || normalizedGenre.contains(it) }
    }

    private fun openSeries(stream: SeriesStream?) {
        stream ?: return
        val intent = Intent(this, SeriesInfoActivity::class.java)
        // The whole series object is sent as a Gson JSON string, so SeriesInfoActivity must parse
        // the same shape.
        val payload = serializer.toJson(stream)
        intent.putExtra("extra_series_json", payload)
        startActivity(intent)
    }

    private fun openVod(stream: VodStream?) {
        // Opening a VOD needs both a loaded username and a stream.
        val user = username ?: return
        stream ?: return
        VodPlayerLauncher.open(this, stream, user)
    }

    private fun openLive(stream: LiveStream?) {
        stream ?: return
        val intent = Intent(this, LiveActivity::class.java)
        // Passes only the channel id, and the live screen is asked to start full screen on it.
        intent.putExtra("extra_open_channel_id", stream.streamId)
        intent.putExtra("extra_start_fullscreen", true)
        startActivity(intent)
    }

    private fun configureWindow() {
        WindowConfigurator.configure(window)
        // Keeps the display awake while this screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
