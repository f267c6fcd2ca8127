/*
 * Shows a five-column grid of movies and series limited by the parental keywords, in three modes:
 * a paged catalogue, favorites and recently watched. onCreate reads the logged user and keywords,
 * builds the lowercase keyword list and the set of VOD category IDs whose names contain a keyword,
 * then starts the first load. In catalogue mode, loadKidsContent queries the database page by page
 * from offset loadedCount, and the scroll listener asks for each next page; favorites and recents
 * are built in one pass by loadSpecialKidsContent and replace the whole list. The loading flag
 * allows one load at a time, and a reset asked for meanwhile is held in pendingReset and run when
 * that load ends. Every result passes the series genre filter, and movies get a watch percentage
 * before the list reaches the adapter.
 */
package com.fenriren.zyon

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.models.Category
import com.fenriren.zyon.models.KidsContentItem
import com.fenriren.zyon.models.KidsContentPage
import com.fenriren.zyon.models.KidsContentType
import com.fenriren.zyon.models.SeriesStream
import com.fenriren.zyon.models.VodStream
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.fenriren.zyon.services.PanelService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.BaseActivity
import unnamed.DatabaseHelper
import unnamed.EpisodeProgressManager
import unnamed.FavoritesRepository
import unnamed.ImageBinder
import unnamed.KidsContentAdapter
import unnamed.SeriesFavoriteManager
import unnamed.ThemeApplier
import unnamed.VodDialogs
import unnamed.VodProgressManager
import unnamed.WindowStyler
import unnamed.launch

/**
 * Tela de conteúdo para o modo Criança.
 * Busca filmes e séries usando as palavras-chave do controle parental.
 */
class KidsActivity : BaseActivity() {

    private lateinit var recyclerKids: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyState: TextView
    private lateinit var searchField: EditText
    private lateinit var allButton: Button
    private lateinit var favoritesButton: Button
    private lateinit var recentsButton: Button
    private lateinit var adapter: KidsContentAdapter
    private lateinit var databaseHelper: DatabaseHelper
    private lateinit var vodProgressManager: VodProgressManager
    private lateinit var vodFavoriteManager: FavoritesRepository
    private lateinit var seriesFavoriteManager: SeriesFavoriteManager
    private lateinit var episodeProgressManager: EpisodeProgressManager
    private lateinit var backButton: ImageButton

    private var username: String? = null
    /**
     * True while a load runs; loadKidsContent returns early while it is set, so two loads never
     * overlap.
     */
    private var loading = false
    /**
     * Set when a reset is asked for during a load; appendPage or the special loader's finally
     * block clears it and reloads from scratch.
     */
    private var pendingReset = false
    /**
     * False once a page reports no more rows, and in favorites and recents, which load everything
     * at once; it stops the scroll listener from paging.
     */
    private var hasMore = true
    /**
     * Number of rows already appended, used as the offset of the next catalogue query.
     */
    private var loadedCount = 0
    private val items = mutableListOf<KidsContentItem>()
    private val gson = Gson()
    private var searchQuery: String = ""
    /**
     * Rows asked for per catalogue query; with five columns a full page fills twelve grid rows.
     */
    private val pageSize = 60
    /**
     * Panel keywords, trimmed and lowercased, with blanks dropped; the catalogue query falls back
     * to these when activeKeywords is empty.
     */
    private var parentalKeywords: List<String> = emptyList()
    private var activeKeywords: List<String> = emptyList()
    /**
     * parentalKeywords without entries that parse as integers; drives genre matching and the
     * category lookup. When empty, filterAllowedGenres lets everything through but matchesKeywords
     * rejects every series.
     */
    private var keywordList: List<String> = emptyList()
    /**
     * IDs of VOD categories whose name contains a keyword; favorites and recents keep a movie only
     * when one of its category keys is in this set.
     */
    private var blockedCategoryIds: Set<String> = emptySet()
    private var categoryNames: Map<String, String> = emptyMap()
    private var filter: ContentFilter = ContentFilter.ALL
    /**
     * Uptime in milliseconds of the last repeated DPAD-down let through to the grid, used by the
     * 150 ms limit in dispatchKeyEvent.
     */
    private var lastKeyTime = 0L

    /**
     * Selected list mode; only ALL pages through the database, the other two are built from
     * favorites or watch progress.
     */
    enum class ContentFilter {
        ALL,
        FAVORITES,
        RECENTS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SignalTelemetryGuard.verify(this)
        setupWindow()
        setContentView(R.layout.activity_kids)

        ThemeApplier.applyToActivity(this)
        ThemeApplier.applyToView(findViewById<View>(R.id.background_image), this)
        ThemeApplier.applyToImageView(findViewById<ImageView>(R.id.background_image), this)
        // findViewById returns null when the layout has no header_image, so the alternate ID is
        // tried instead.
        val headerImage = findViewById<ImageView>(R.id.header_image)
            ?: findViewById<View>(R.id.header_image_alt) as ImageView
        ImageBinder.bind(headerImage, this)

        databaseHelper = DatabaseHelper.getInstance(this)
        vodProgressManager = VodProgressManager.getInstance(this)
        vodFavoriteManager = FavoritesRepository.getInstance(this)
        seriesFavoriteManager = SeriesFavoriteManager.getInstance(this)
        episodeProgressManager = EpisodeProgressManager.getInstance(this)

        recyclerKids = findViewById(R.id.recycler_kids)
        progressBar = findViewById(R.id.progress_bar)
        emptyState = findViewById(R.id.empty_state)
        searchField = findViewById(R.id.search_field)
        allButton = findViewById(R.id.button_all)
        favoritesButton = findViewById(R.id.button_favorites)
        recentsButton = findViewById(R.id.button_recents)
        backButton = findViewById(R.id.button_back)

        backButton.setOnClickListener { onBackClick(it) }

        // The adapter must exist and username must be read before the first load below, since
        // loadKidsContent uses both.
        setupRecycler()
        loadUsername()

        parentalKeywords = PanelService.getParentalKeywords(this)
            .map { it.trim().lowercase(Locale.getDefault()) }
            .filter { it.isNotEmpty() }

        val user = username
        // Without keywords or a user the screen only shows a message, and the search and filter
        // listeners are never attached.
        when {
            parentalKeywords.isEmpty() -> {
                showEmptyState(true, getString(R.string.kids_no_keywords))
            }

            user == null -> {
                showEmptyState(true, getString(R.string.no_logged_user))
            }

            else -> {
                setKeywords(user)
                setupSearch()
                setupButtons()
                loadKidsContent(reset = true)
            }
        }
    }

    private fun loadUsername() {
        username = databaseHelper.getSavedAuth()?.username
    }

    private fun setupWindow() {
        WindowStyler.configure(window)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun setupRecycler() {
        adapter = KidsContentAdapter(::handleItemClick)
        recyclerKids.adapter = adapter
        recyclerKids.setHasFixedSize(true)
        recyclerKids.layoutManager = GridLayoutManager(this@KidsActivity, 5)
        recyclerKids.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can reach the end, so upward scrolls and layout passes
                // with dy of 0 are ignored.
                if (dy <= 0) return
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
                val last = layoutManager.findLastVisibleItemPosition()
                // Paging starts 6 items before the end is in view, so the next page arrives before
                // the end of the grid.
                val threshold = layoutManager.itemCount - 6
                // Carrega a próxima página quando faltam poucos itens para o fim da lista
                if (!loading && hasMore && last >= threshold) {
                    // Example: with 60 items loaded the threshold is 54, so once item 54 is
                    // visible and no load runs, the page at offset 60 is requested.
                    loadKidsContent()
                }
            }
        })
    }

    private fun setupSearch() {
        // Losing focus, for example by D-pad navigation, closes the soft keyboard.
        searchField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }

        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString()?.trim().orEmpty()
                // The query is trimmed before comparing, so typing only a trailing space does not
                // reload; any real change restarts from the first page.
                if (query == searchQuery) return
                searchQuery = query
                loadKidsContent(reset = true)
            }
        })

        // Any editor action closes the keyboard and moves focus to the All button, consuming the
        // event.
        searchField.setOnEditorActionListener { _, _, _ ->
            hideKeyboard()
            searchField.clearFocus()
            allButton.requestFocus()
            true
        }

        // Only ACTION_DOWN of these keys is consumed: down goes to the All button, left to the
        // back button, center or Enter opens the keyboard; other keys fall through.
        searchField.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        allButton.requestFocus()
                        true
                    }

                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        backButton.requestFocus()
                        true
                    }

                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        showKeyboard(searchField)
                        true
                    }

                    else -> false
                }
            } else {
                false
            }
        }
    }

    private fun onBackClick(view: View) {
        hideKeyboard()
        finish()
    }

    private fun setupButtons() {
        updateFilterButtons()
        allButton.setOnClickListener { onAllClick(it) }
        favoritesButton.setOnClickListener { onFavoritesClick(it) }
        recentsButton.setOnClickListener { onRecentsClick(it) }
    }

    private fun onAllClick(view: View) {
        setFilter(ContentFilter.ALL)
    }

    private fun onFavoritesClick(view: View) {
        setFilter(ContentFilter.FAVORITES)
    }

    private fun onRecentsClick(view: View) {
        setFilter(ContentFilter.RECENTS)
    }

    private fun setFilter(newFilter: ContentFilter) {
        // Picking the active filter again toggles back to ALL: with FAVORITES active, FAVORITES
        // yields ALL while RECENTS yields RECENTS. If the result equals the current mode, nothing
        // reloads.
        val updated = if (newFilter == ContentFilter.ALL || filter == newFilter) {
            ContentFilter.ALL
        } else {
            newFilter
        }
        if (updated == filter) return
        filter = updated
        updateFilterButtons()
        loadKidsContent(reset = true)
    }

    private fun updateFilterButtons() {
        // Exactly one button is marked selected, matching filter.
        allButton.isSelected = filter == ContentFilter.ALL
        favoritesButton.isSelected = filter == ContentFilter.FAVORITES
        recentsButton.isSelected = filter == ContentFilter.RECENTS
    }

    private fun showKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(searchField.windowToken, 0)
    }

    private fun setKeywords(user: String) {
        // Entries that parse as integers, such as "12", are dropped, so only text keywords take
        // part in genre and category matching; the category set below is built from this list.
        keywordList = parentalKeywords
            .mapNotNull { keyword ->
                keyword.takeIf { it.isNotEmpty() && it.toIntOrNull() == null }
                    ?.lowercase(Locale.getDefault())
            }
        blockedCategoryIds = loadCategoryIds(user, keywordList).toSet()
        activeKeywords = keywordList
    }

    /**
     * Entry point for every reload. While a load runs, a reset is remembered in pendingReset and
     * other calls are dropped. Non-ALL filters go to loadSpecialKidsContent; otherwise a reset
     * clears the grid and offset, then pageSize rows are queried from loadedCount.
     */
    private fun loadKidsContent(reset: Boolean = false) {
        if (loading) {
            if (reset) pendingReset = true
            return
        }
        val user = username ?: return
        if (filter != ContentFilter.ALL) {
            loadSpecialKidsContent(user, reset)
            return
        }
        // Clearing first puts the next offset back at zero and hides the empty message until the
        // page decides it.
        if (reset) {
            items.clear()
            adapter.submitList(items.toList())
            loadedCount = 0
            hasMore = true
            showEmptyState(false)
        }
        // After the last page, scroll-triggered calls stop here.
        if (!hasMore) return
        loading = true
        setProgressVisible(true)

        launch("KidsActivity") {
            val page = withContext(Dispatchers.IO) {
                // If every keyword was dropped from keywordList, the query uses the full parental
                // list.
                val keywords = if (activeKeywords.isEmpty()) parentalKeywords else activeKeywords
                val loaded = databaseHelper.queryKidsPage(
                    username = user,
                    keywords = keywords,
                    limit = pageSize,
                    offset = loadedCount,
                    searchQuery = if (searchQuery.isBlank()) null else searchQuery
                )
                // Catalogue rows pass the same series genre check as the other modes before
                // progress is added.
                val allowedGenres = filterAllowedGenres(loaded.items)
                loaded.copy(items = applyProgress(allowedGenres, user))
            }
            // appendPage clears loading and runs any reset queued during the query.
            appendPage(page, reset)
        }
    }

    /**
     * Builds the favorites or recents list in one pass: a reset empties the grid and sets hasMore
     * to false so scrolling never pages, the list is read on the IO dispatcher, filtered by genre
     * and search text, and swapped in by replaceItems.
     */
    private fun loadSpecialKidsContent(user: String, reset: Boolean) {
        if (reset) {
            items.clear()
            adapter.submitList(items.toList())
            loadedCount = 0
            hasMore = false
            showEmptyState(false)
        }
        loading = true
        setProgressVisible(true)

        launch("KidsActivity") {
            try {
                val displayed = withContext(Dispatchers.IO) {
                    // filter is read when this block runs; ALL cannot arrive here because
                    // loadKidsContent routes it elsewhere.
                    val rawItems = when (filter) {
                        ContentFilter.FAVORITES -> loadFavorites(user)
                        ContentFilter.RECENTS -> loadRecents(user)
                        ContentFilter.ALL -> emptyList()
                    }
                    val genreFiltered = filterAllowedGenres(rawItems)
                    val searchFiltered = filterBySearch(genreFiltered)
                    applyProgress(searchFiltered, user)
                }
                replaceItems(displayed)
            } catch (exc: Exception) {
                exc.message
                showEmptyState(true, getString(R.string.kids_load_error))
            } finally {
                setProgressVisible(false)
                loading = false
                if (pendingReset) {
                    pendingReset = false
                    loadKidsContent(reset = true)
                }
            }
        }
    }

    /**
     * Looks up the series for the current user and passes it to SeriesInfoActivity as JSON in
     * extra_series_json; an ID of zero or less, or a missing row, shows a toast instead.
     */
    private fun openSeriesInfo(seriesId: Long) {
        val user = username ?: return
        if (seriesId <= 0L) {
            Toast.makeText(this, R.string.invalid_content_id, Toast.LENGTH_SHORT).show()
            return
        }
        launch("KidsActivity") {
            val seriesStream = withContext(Dispatchers.IO) {
                databaseHelper.getSeriesStreams(user, listOf(seriesId.toString()))
                    .firstOrNull()
            }
            if (seriesStream == null) {
                Toast.makeText(this@KidsActivity, R.string.kids_load_error, Toast.LENGTH_SHORT).show()
                return@launch
            }
            val intent = Intent(this@KidsActivity, SeriesInfoActivity::class.java).apply {
                putExtra("extra_series_json", gson.toJson(seriesStream))
            }
            startActivity(intent)
        }
    }

    /**
     * Looks up the movie for the current user and passes it to VodDialogs.show; a non-positive ID,
     * a blank user or a missing row shows a toast instead.
     */
    private fun openVodDialog(streamId: Long) {
        val user = username
        if (streamId <= 0L || user.isNullOrBlank()) {
            Toast.makeText(this, R.string.invalid_content_id, Toast.LENGTH_SHORT).show()
            return
        }
        launch("KidsActivity") {
            val stream = withContext(Dispatchers.IO) {
                databaseHelper.getVodStreams(user, listOf(streamId.toString()))
                    .firstOrNull()
            }
            if (stream == null) {
                Toast.makeText(this@KidsActivity, R.string.kids_load_error, Toast.LENGTH_SHORT).show()
                return@launch
            }
            VodDialogs.show(this@KidsActivity, stream, user)
        }
    }

    private fun seriesToItem(stream: SeriesStream): KidsContentItem {
        // Title falls back from title to name to a fixed placeholder, skipping blanks; poster uses
        // the cover, else the first backdrop; year tries year, then both release dates.
        val title = stream.title?.takeIf { it.isNotBlank() }
            ?: stream.name?.takeIf { it.isNotBlank() }
            ?: "Sem título"
        val poster = stream.cover
            ?: stream.backdropPath?.firstOrNull()
        return KidsContentItem(
            type = KidsContentType.SERIES,
            contentId = stream.seriesId,
            title = title,
            posterUrl = poster,
            genre = stream.genre,
            year = stream.year ?: stream.releaseDate ?: stream.releaseDateAlt,
            rating = stream.rating
        )
    }

    private fun vodToItem(stream: VodStream): KidsContentItem {
        val title = stream.title?.takeIf { it.isNotBlank() }
            ?: stream.name?.takeIf { it.isNotBlank() }
            ?: "Sem título"
        // Movie ratings are shown with one decimal, so 7 becomes "7.0", with the decimal sign of
        // the default locale; series ratings pass through unchanged.
        val ratingString = stream.rating?.let {
            String.format(Locale.getDefault(), "%.1f", it.toDouble())
        }
        return KidsContentItem(
            type = KidsContentType.MOVIE,
            contentId = stream.streamId,
            title = title,
            posterUrl = stream.streamIcon,
            genre = stream.genre,
            year = stream.year,
            rating = ratingString
        )
    }

    /**
     * Case-insensitive substring match of a genre against keywordList, so genre "Animation,
     * Family" matches keyword "family". No keywords or no genre give false, so such series never
     * appear in favorites or recents.
     */
    private fun matchesKeywords(genre: String?): Boolean {
        if (keywordList.isEmpty()) return false
        val target = genre?.lowercase(Locale.getDefault()).orEmpty()
        if (target.isEmpty()) return false
        return keywordList.any { keyword -> target.contains(keyword) }
    }

    /**
     * A movie matches when any of its category keys is in blockedCategoryIds; an empty set rejects
     * every movie.
     */
    private fun matchesCategories(keys: List<String>): Boolean {
        if (blockedCategoryIds.isEmpty()) return false
        return keys.any { blockedCategoryIds.contains(it) }
    }

    /**
     * Collects the trimmed categoryId when not blank, plus every entry of categoryIds as strings;
     * duplicates are kept, which does not change matchesCategories.
     */
    private fun categoryKeys(stream: VodStream): List<String> {
        val result = mutableListOf<String>()
        stream.categoryId?.trim()?.takeIf { it.isNotEmpty() }?.let { result.add(it) }
        stream.categoryIds?.forEach { id -> result.add(id.toString()) }
        return result
    }

    /**
     * Parses the saved VOD category JSON and returns, in source order without duplicates, the IDs
     * of categories whose lowercased name contains a keyword; it also fills categoryNames. No
     * keywords, no JSON or a parse error give an empty list.
     */
    private fun loadCategoryIds(username: String, keywords: List<String>): List<String> {
        if (keywords.isEmpty()) return emptyList()
        val json = databaseHelper.loadCategoryJson(username, "vod") ?: return emptyList()
        return try {
            val categories = gson.fromJson<List<Category>>(json, object : TypeToken<List<Category>>() {}.type)
                ?: emptyList()
            categoryNames = categories.associate { it.categoryId to it.categoryName }
            val ids = LinkedHashSet<String>()
            categories.forEach { category ->
                val name = category.categoryName.lowercase(Locale.getDefault())
                val matches = keywords.any { keyword -> name.contains(keyword) }
                if (matches) ids.add(category.categoryId)
            }
            ids.toList()
        } catch (error: Exception) {
            error.message
            emptyList()
        }
    }

    private fun showEmptyState(show: Boolean, message: String? = null) {
        if (show) {
            emptyState.visibility = View.VISIBLE
            // Without a message the load error text is shown.
            emptyState.text = message ?: getString(R.string.kids_load_error)
        } else {
            emptyState.visibility = View.GONE
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // The spinner appears only while the list is empty, so loading further pages into a filled
        // grid shows none.
        progressBar.visibility = if (visible && items.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Movies always pass; series pass only with a non-empty genre containing a keyword. With no
     * keywords the list is returned unchanged.
     */
    private fun filterAllowedGenres(list: List<KidsContentItem>): List<KidsContentItem> {
        if (keywordList.isEmpty()) return list
        val filtered = mutableListOf<KidsContentItem>()
        for (item in list) {
            when (item.type) {
                KidsContentType.MOVIE -> filtered.add(item)
                KidsContentType.SERIES -> {
                    val genre = item.genre?.lowercase(Locale.getDefault()).orEmpty()
                    if (genre.isEmpty()) continue
                    if (keywordList.any { kw -> genre.contains(kw) }) {
                        filtered.add(item)
                    }
                }
            }
        }
        return filtered
    }

    private fun appendPage(page: KidsContentPage, reset: Boolean) {
        // A page with no rows leaves the list and offset untouched but still takes page.hasMore
        // and updates the empty message.
        if (page.items.isNotEmpty()) {
            items.addAll(page.items)
            adapter.submitList(items.toList())
            loadedCount += page.items.size
        }
        hasMore = page.hasMore
        showEmptyState(items.isEmpty())
        setProgressVisible(false)
        loading = false
        // A reset asked for while this page loaded runs now, after loading is cleared, so the
        // loading guard does not drop it.
        if (pendingReset) {
            pendingReset = false
            loadKidsContent(reset = true)
        }
    }

    private fun replaceItems(list: List<KidsContentItem>) {
        items.clear()
        items.addAll(list)
        adapter.submitList(items.toList())
        // loadedCount becomes the list size and hasMore false, since these modes have no further
        // pages.
        loadedCount = list.size
        hasMore = false
        showEmptyState(list.isEmpty())
    }

    /**
     * Case-insensitive substring search on title or genre; a blank query keeps everything. Only
     * favorites and recents use it, as the catalogue passes the query to the database.
     */
    private fun filterBySearch(list: List<KidsContentItem>): List<KidsContentItem> {
        if (searchQuery.isBlank()) return list
        val term = searchQuery.lowercase(Locale.getDefault())
        return list.filter { item ->
            val title = item.title.lowercase(Locale.getDefault())
            val genre = item.genre?.lowercase(Locale.getDefault())
            title.contains(term) || (genre?.contains(term) == true)
        }
    }

    /**
     * Movie favorites are kept when their categories match and series favorites when their genre
     * matches; the merged list is sorted by lowercased title, mixing both types.
     */
    private suspend fun loadFavorites(user: String): List<KidsContentItem> {
        val results = mutableListOf<KidsContentItem>()

        val movieIds = vodFavoriteManager.getSeriesIdsForUser(user)
        if (movieIds.isNotEmpty()) {
            databaseHelper.getVodStreams(user, movieIds).forEach { stream ->
                if (matchesCategories(categoryKeys(stream))) {
                    results.add(vodToItem(stream))
                }
            }
        }

        val seriesIds = seriesFavoriteManager.getSeriesIdsForUser(user)
        if (seriesIds.isNotEmpty()) {
            databaseHelper.getSeriesStreams(user, seriesIds).forEach { series ->
                if (matchesKeywords(series.genre)) {
                    results.add(seriesToItem(series))
                }
            }
        }

        return results.sortedBy { it.title.lowercase(Locale.getDefault()) }
    }

    /**
     * Builds recent movies and series ordered by last watch time, newest first, regardless of
     * type.
     */
    private suspend fun loadRecents(user: String): List<KidsContentItem> {
        val pairs = mutableListOf<Pair<Long, KidsContentItem>>()

        // Mantém apenas a entrada mais recente de cada conteúdo
        val movieEntries = vodProgressManager.getRecentEntries(user)
            .sortedByDescending { it.lastWatchedTime }
            .distinctBy { it.streamId }
        if (movieEntries.isNotEmpty()) {
            val map = movieEntries.associate { it.streamId to it.lastWatchedTime }
            // Streams are keyed by the string form of their ID to match the entries' streamId.
            val movies = databaseHelper.getVodStreams(user, map.keys).associateBy { it.streamId.toString() }
            for (entry in movieEntries) {
                // Entries whose stream is no longer in the database are skipped.
                val stream = movies[entry.streamId] ?: continue
                if (!matchesCategories(categoryKeys(stream))) continue
                pairs.add(entry.lastWatchedTime to vodToItem(stream))
            }
        }

        val episodeEntries = episodeProgressManager.getRecentEpisodes(user)
            .sortedByDescending { it.lastWatched }
            .distinctBy { it.seriesId }
        if (episodeEntries.isNotEmpty()) {
            // One timestamp per series, the newest, because the list was sorted and deduplicated
            // first.
            val map = episodeEntries.associate { it.seriesId.toString() to it.lastWatched }
            val series = databaseHelper.getSeriesStreams(user, map.keys).associateBy { it.seriesId.toString() }
            for ((seriesId, timestamp) in map) {
                val stream = series[seriesId] ?: continue
                if (!matchesKeywords(stream.genre)) continue
                pairs.add(timestamp to seriesToItem(stream))
            }
        }

        // Example: a movie last watched at 300 and a series at 500 come out series first.
        return pairs.sortedByDescending { it.first }.map { it.second }
    }

    /**
     * Adds a watched percentage to movies with saved progress; series and movies without an entry
     * pass through. Completed movies get no progress, and a percentage of zero is stored as null.
     */
    private fun applyProgress(items: List<KidsContentItem>, user: String): List<KidsContentItem> {
        val vodIds = items
            .filter { it.type == KidsContentType.MOVIE }
            .mapNotNull { it.contentId.takeIf { id -> id > 0L } }
            .distinct()
        if (vodIds.isEmpty()) return items

        val entries = vodProgressManager.getEntriesByStreamIds(user, vodIds.map { it.toString() })
        if (entries.isEmpty()) return items

        return items.map { item ->
            if (item.type != KidsContentType.MOVIE) return@map item
            val entry = entries[item.contentId] ?: return@map item
            if (entry.isCompleted) {
                item.copy(progress = null)
            } else {
                val total = entry.durationTotal
                // Example: position 1800000 of 5400000 gives 33.3, rounded to 33; a total of zero
                // or less gives 0, which becomes null.
                val progress = if (total > 0L) {
                    ((entry.position.toDouble() / total) * 100.0).roundToInt().coerceIn(0, 100)
                } else 0
                item.copy(progress = progress.takeIf { it > 0 })
            }
        }
    }

    /**
     * Limits only repeats of DPAD-down while the grid has focus: a repeat within 150 ms of the
     * last one passed is consumed, so repeats every 50 ms go through about one in three. The first
     * press, with repeat count 0, is never limited.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN &&
            event.action == KeyEvent.ACTION_DOWN &&
            event.repeatCount > 0
        ) {
            val focused = recyclerKids.hasFocus()
            if (focused) {
                // Limita a rolagem contínua para baixo dentro da grade
                val now = SystemClock.uptimeMillis()
                if (now - lastKeyTime < 150) {
                    return true
                }
                lastKeyTime = now
            }
        }
        return super.dispatchKeyEvent(event)
    }

    @Deprecated("Deprecated in the framework; kept for compatibility with existing navigation flow")
    override fun onBackPressed() {
        if (searchField.hasFocus()) {
            searchField.clearFocus()
            hideKeyboard()
            return
        }
        super.onBackPressed()
    }

    /**
     * Series open the details screen and movies the VOD dialog, both by contentId.
     */
    private fun handleItemClick(item: KidsContentItem) {
        when (item.type) {
            KidsContentType.SERIES -> openSeriesInfo(item.contentId)
            KidsContentType.MOVIE -> openVodDialog(item.contentId)
        }
    }

}
