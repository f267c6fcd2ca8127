/*
 * Drives a movie browser with a category list beside a four-column grid, reading from the local
 * database on Dispatchers.IO and touching views only on Dispatchers.Main. Choosing a category runs
 * loadCategoryMovies, which fetches a virtual list whole or the first page of a paged one. It
 * drops movies from categories that NativeFilters blocks and passes the list to
 * loadCategoryMoviesCoroutine, which sorts it, submits it and focuses the first movie.
 * loadMoreIfNeeded then appends pages, tracked by loadedCount against totalCount, while a search
 * replaces the grid until exitSearch restores the category. Row counts live in categoryCountMap
 * and are filled lazily, and the focused movie's details are drawn from local fields first and
 * from the panel's info and backdrop later.
 */
package com.fenriren.zyon

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenriren.zyon.models.Category
import com.fenriren.zyon.models.VodInfoResponse
import com.fenriren.zyon.models.VodStream
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.fenriren.zyon.security.NativeFilters
import com.fenriren.zyon.services.MovieDetailsService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import unnamed.BaseActivity
import unnamed.CategoryAdapter
import unnamed.DatabaseHelper
import unnamed.FavoritesRepository
import unnamed.LogoLoader
import unnamed.ScreenBackground
import unnamed.SortPreferences
import unnamed.VodAdapter
import unnamed.VodDialogs
import unnamed.VodProgressManager
import unnamed.WindowConfigurator
import unnamed.launchTagged

/**
 * Runs on Main after getCategoryCount's database lookup; redrawing the rows makes the adapter ask
 * getCategoryCount again, which now finds the stored value.
 */
private suspend fun VodActivity.categoryCountStoreCoroutine(key: String, count: Int) {
    categoryCountMap[key] = count
    loadingCategoryIds.remove(key)
    categoryAdapter.notifyDataSetChanged()
}

/**
 * Clears the in-flight flag after a failed lookup so the next bind of that row tries again; the
 * result is whether the id was in the set.
 */
private suspend fun VodActivity.removeLoadingFlagCoroutine(key: String): Boolean = loadingCategoryIds.remove(key)

/**
 * With both counters at 0, loadMoreIfNeeded's loadedCount >= totalCount check blocks paging while
 * the search is pending, and the search row shows 0.
 */
private suspend fun VodActivity.resetFilterCoroutine() {
    allVisibleStreams = emptyList()
    allVisibleStreams = sortStreams(allVisibleStreams)
    vodAdapter.submitStreams(allVisibleStreams)
    loadedCount = 0
    totalCount = 0
    categoryCountMap["search"] = 0
    categoryAdapter.notifyDataSetChanged()
}

/**
 * Both counters equal the result size, so the grid never asks for another page of search results;
 * for example 3 results set both to 3, label the search row 3 and select item 0, while no results
 * select -1.
 */
private suspend fun VodActivity.applySearchResultsCoroutine(results: List<VodStream>) {
    allVisibleStreams = results
    allVisibleStreams = sortStreams(allVisibleStreams)
    vodAdapter.submitStreams(allVisibleStreams)
    loadedCount = allVisibleStreams.size
    totalCount = allVisibleStreams.size
    categoryCountMap["search"] = allVisibleStreams.size
    categoryAdapter.notifyDataSetChanged()
    recyclerVod.scrollToPosition(0)
    if (allVisibleStreams.isNotEmpty()) vodAdapter.selectItem(0) else vodAdapter.selectItem(-1)
}

/**
 * Empties the grid the same way the reset does, but leaves searchActive untouched.
 */
private suspend fun VodActivity.clearSearchCoroutine() {
    allVisibleStreams = emptyList()
    allVisibleStreams = sortStreams(allVisibleStreams)
    vodAdapter.submitStreams(allVisibleStreams)
    loadedCount = 0
    totalCount = 0
    categoryCountMap["search"] = 0
    categoryAdapter.notifyDataSetChanged()
}

/**
 * Reloads the selected category through the normal selection path; with nothing selected it does
 * nothing.
 */
private suspend fun VodActivity.refreshMoviesCoroutine() {
    prepareCategoryLoad()
}

/**
 * Used when a search fails: the spinner goes away and the grid keeps whatever it showed.
 */
private suspend fun VodActivity.resetLoadingCoroutine() {
    showLoading(false)
}

/**
 * Runs on Main with a list already filtered for hidden categories; any exception only hides the
 * spinner and leaves the grid as far as it got.
 */
private suspend fun VodActivity.loadCategoryMoviesCoroutine(
    categoryId: String,
    categoryName: String,
    filtered: List<com.fenriren.zyon.models.VodStream>
) {
    try {
        allVisibleStreams = filtered
        allVisibleStreams = sortStreams(allVisibleStreams)
        vodAdapter.submitStreams(allVisibleStreams)
        allVisibleStreams.size
        recyclerVod.scrollToPosition(0)
        vodAdapter.selectItem(-1)
        // Caps the cached off-screen views at 20, so a list of 7 caches 7 and a list of 350 caches
        // 20.
        applyRecyclerCache(filtered.size)
        // The three whole-list categories refresh only the favourites and in-progress counts
        // without a redraw, while "all" and panel categories store totalCount, the full database
        // count rather than this page, so 100 shown out of 2350 stores 2350.
        when (categoryId) {
            "favorites" -> updateCategoryCount(false)
            "recent" -> updateCategoryCount(false)
            "all" -> categoryCountMap["all"] = totalCount
            "recently_added" -> updateCategoryCount(false)
            else -> {
                categoryCountMap[categoryId] = totalCount
            }
        }
        if (filtered.isNotEmpty()) {
            val firstStream = filtered[0]
            vodAdapter.selectItem(0)
            // The first movie's details are fetched right away so the side panel is never left
            // showing the previous category.
            openVodDetailsFromDb(firstStream)
        } else {
            vodAdapter.selectItem(-1)
        }
        showLoading(false)
        Log.d("VodActivity", "Categoria selecionada: $categoryName, ${allVisibleStreams.size} filmes")
    } catch (e: Exception) {
        showLoading(false)
    }
}

/**
 * Movies: categories (all, favourites, in progress, recently added and the panel's), a paged
 * grid, search, and the details of the focused movie.
 */
class VodActivity : BaseActivity() {

    /**
     * Fields that the top-level extension functions above read are left non-private, because
     * extensions cannot reach private members.
     */
    lateinit var recyclerVod: RecyclerView
    private lateinit var recyclerCategory: RecyclerView
    lateinit var edtSearchVod: EditText
    private lateinit var txtHome: TextView
    private lateinit var progressLoading: ProgressBar
    private lateinit var txtLoading: TextView
    private lateinit var imgMovieBackdrop: ImageView
    private lateinit var gradientBottomOverlay: View
    private lateinit var txtMovieName: TextView
    private lateinit var txtMovieGenre: TextView
    private lateinit var txtMovieYear: TextView
    private lateinit var txtMovieRating: TextView
    private lateinit var txtMovieDescription: TextView

    lateinit var databaseHelper: DatabaseHelper
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var vodAdapter: VodAdapter
    private lateinit var movieDetailsService: MovieDetailsService
    private lateinit var favoritesRepository: FavoritesRepository
    private lateinit var vodProgressManager: VodProgressManager

    /**
     * Holds the sanitised rows, virtual ones first; onResume takes an empty list to mean the first
     * load has not finished.
     */
    var categories = listOf<Category>()
    var allStreams = listOf<VodStream>()
    /**
     * What the grid shows, in display order; onVodClicked and toggleFavorite rely on its indexes
     * matching adapter positions.
     */
    var allVisibleStreams = listOf<VodStream>()
    // The paging code names the grid's list this way.
    var visibleStreams: List<VodStream>
        get() = allVisibleStreams
        set(value) { allVisibleStreams = value }
    /**
     * Keyed by category id, virtual ids included; a missing key makes getCategoryCount start a
     * lookup.
     */
    val categoryCountMap = mutableMapOf<String, Int>()
    /**
     * Ids whose count lookup is running; set.add returning false for a duplicate keeps it to one
     * lookup per id at a time.
     */
    val loadingCategoryIds = mutableSetOf<String>()
    // The class body sets it through setLoadedCount, so the property's own setter gets another JVM name.
    @set:JvmName("assignLoadedCount")
    var loadedCount = 0
    /**
     * Rows the database reports for the current category; paging stops once loadedCount reaches
     * it.
     */
    var totalCount = 0
    /**
     * Rows per page; the first page of a panel category uses a literal 100 of the same size.
     */
    val pageSize = 100
    /**
     * Blocks a second page load while one runs; a new category selection clears it.
     */
    var isLoading = false
    /**
     * Each new search cancels the previous one so older results cannot overwrite newer ones.
     */
    var searchJob: Job? = null
    // A search that fires after the screen closed or before the account is known does nothing.
    val isSearchBlocked: Boolean get() = isFinishing || username.isEmpty()
    /**
     * True from resetSearchResults until exitSearch; while set, paging stops and onResume does not
     * reload a list.
     */
    private var searchActive = false
    /**
     * Compared by equality in loadMoreIfNeeded to drop a page whose category is no longer
     * selected.
     */
    private var selectedCategory: Category? = null
    private var categoryJob: Job? = null
    /**
     * The movie whose details are on screen; a request for the same id returns early.
     */
    private var detailsStream: VodStream? = null
    private var detailsJob: Job? = null
    private var username = ""
    /**
     * Ids of categories whose names NativeFilters.isBlockedCategory flags; movies in them are
     * removed from lists, except when that category itself is browsed.
     */
    private var hiddenCategoryIds = emptySet<String>()
    /**
     * Rows built by the app rather than the panel; sanitizeCategories drops panel rows with these
     * ids, and getCategoryCount never looks them up.
     */
    private val virtualIds = setOf("search", "all", "favorites", "recently_added", "recent")
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * The watcher and onDestroy share this one slot, so the search runnable still pending can be
     * removed.
     */
    private val pendingSearchRunnable = Ref.ObjectRef<Runnable?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SignalTelemetryGuard.verify(this)
        WindowConfigurator.configure(window)
        setContentView(R.layout.movie_screen)
        ScreenBackground.applyTo(this)
        LogoLoader.load(findViewById(R.id.logo), this)
        // Views must be bound before the adapters and listeners below use them, and loadCategories
        // comes last because it needs the helpers and both adapters.
        bindViews()
        databaseHelper = DatabaseHelper.getInstance(this)
        movieDetailsService = MovieDetailsService(this)
        favoritesRepository = FavoritesRepository.getInstance(this)
        vodProgressManager = VodProgressManager.Companion.getInstance(this)
        // The count provider is called as each row binds, which is what makes the counts lazy.
        categoryAdapter = CategoryAdapter({ selectCategoryFromCallback(it) }, { getCategoryCount(it) })
        recyclerCategory.layoutManager = LinearLayoutManager(this)
        recyclerCategory.adapter = categoryAdapter
        // The username lambda reads the field on every call, since loadCategories sets the value
        // later on a background thread.
        vodAdapter = VodAdapter(
            { onVodClicked(it) }, { toggleFavorite(it) }, { openVodDetailsFromDb(it) }, { username },
            { showPlayOptionsDialog(it) }, { loadMoreIfNeeded() }, favoritesRepository, vodProgressManager
        )
        recyclerVod.layoutManager = GridLayoutManager(this, 4).apply { spanSizeLookup = SingleSpanSizeLookup() }
        recyclerVod.adapter = vodAdapter
        // With no item animator, in-place updates such as a favourite toggle redraw without the
        // change animation.
        recyclerVod.itemAnimator = null
        edtSearchVod.addTextChangedListener(SearchTextWatcher(pendingSearchRunnable, this, searchHandler))
        edtSearchVod.setOnFocusChangeListener { _, hasFocus -> setSearchBackgroundState(hasFocus) }
        txtHome.setOnClickListener { finish() }
        loadCategories()
    }

    override fun onResume() {
        super.onResume()
        // Skipped until the category list exists, as there is nothing on screen to refresh.
        if (categories.isEmpty()) return
        // Back from the player: progress and favourites may have changed.
        vodAdapter.clearAllCaches()
        vodAdapter.notifyDataSetChanged()
        updateCategoryCount(true)
        // Only the favourites and in-progress lists depend on what the player changes, and a
        // search on screen must not be replaced.
        if (!searchActive && selectedCategory?.categoryId in setOf("favorites", "recent")) {
            launchTagged("VodActivity") { refreshMoviesCoroutine() }
        }
    }

    override fun onDestroy() {
        // Stops a debounced search from running after the screen is gone.
        pendingSearchRunnable.element?.let { searchHandler.removeCallbacks(it) }
        super.onDestroy()
    }

    private fun bindViews() {
        recyclerVod = findViewById(R.id.recyclerVod)
        recyclerCategory = findViewById(R.id.recyclerCategory)
        edtSearchVod = findViewById(R.id.edtSearchVod)
        txtHome = findViewById(R.id.txtHome)
        progressLoading = findViewById(R.id.progressLoading)
        txtLoading = findViewById(R.id.txtLoading)
        imgMovieBackdrop = findViewById(R.id.imgMovieBackdrop)
        gradientBottomOverlay = findViewById(R.id.gradientBottomOverlay)
        txtMovieName = findViewById(R.id.txtMovieName)
        txtMovieGenre = findViewById(R.id.txtMovieGenre)
        txtMovieYear = findViewById(R.id.txtMovieYear)
        txtMovieRating = findViewById(R.id.txtMovieRating)
        txtMovieDescription = findViewById(R.id.txtMovieDescription)
    }

    /**
     * With no saved account or no cached JSON, the list is empty and only the five virtual rows
     * appear.
     */
    private fun loadCategories() {
        showLoading(true)
        launchTagged("VodActivity", Dispatchers.IO) {
            try {
                val auth = databaseHelper.getSavedAuth()
                username = auth?.username ?: ""
                val json = auth?.let { databaseHelper.getCachedCategoriesJson(it.username, "vod") }
                val list: List<Category> = json?.let { Gson().fromJson<List<Category>>(it, CategoryListType().type) } ?: emptyList()
                // Hidden ids are known before showCategories runs, so even the first category load
                // filters.
                hiddenCategoryIds = list.filter { NativeFilters.isBlockedCategory(it.categoryName) }.map { it.categoryId }.toSet()
                withContext(Dispatchers.Main) { showCategories(list) }
            } catch (e: Exception) {
                // On failure the spinner goes away and no rows are shown.
                withContext(Dispatchers.Main) { hideLoadingAfterFailure() }
            }
        }
    }

    fun selectCategoryFromCallback(category: Category) {
        // The search row leads to the search field; its results come from typing.
        if (category.categoryId == "search") {
            edtSearchVod.requestFocus()
            return
        }
        // Leaves any search and clears its text without a reload, since the load below follows
        // anyway.
        exitSearch(true, false)
        selectedCategory = category
        categoryAdapter.updateSearchQuery(category.categoryId)
        // A page load still running for the old category must not block paging of the new one;
        // that page is dropped by the selectedCategory check.
        isLoading = false
        // A newer choice cancels the load of the previous one, so its list never lands late.
        categoryJob?.cancel()
        categoryJob = launchTagged("VodActivity", Dispatchers.IO) { loadCategoryMovies(category) }
    }

    /**
     * Re-selecting the current category reloads it and also leaves any search.
     */
    fun prepareCategoryLoad() {
        selectedCategory?.let { selectCategoryFromCallback(it) }
    }

    private suspend fun loadCurrentCategoryIntoGrid(movies: List<VodStream>) {
        // Reads the selection at the moment the list reaches Main; with none, nothing is shown.
        val category = selectedCategory ?: return
        loadCategoryMoviesCoroutine(category.categoryId, category.categoryName, movies)
    }

    /**
     * The five virtual rows always come first with count 0, and panel rows follow in their order
     * minus any with a virtual id, so [all, 12] becomes [search, all, favorites, recent,
     * recently_added, 12].
     */
    private fun sanitizeCategories(source: List<Category>): List<Category> = listOf(
        Category("search", "Pesquisar", 0),
        Category("all", "Todos", 0),
        Category("favorites", "Favoritos", 0),
        Category("recent", "Em andamento", 0),
        Category("recently_added", "Recém adicionados", 0)
    ) + source.filter { it.categoryId !in virtualIds }

    fun setLoadedCount(count: Int) {
        loadedCount = count
    }

    fun showLoading(show: Boolean) {
        progressLoading.visibility = if (show) View.VISIBLE else View.GONE
        // The label always follows the spinner's visibility.
        txtLoading.visibility = progressLoading.visibility
    }

    fun applyRecyclerCache(size: Int) {
        recyclerVod.setItemViewCacheSize(minOf(size, 20))
    }

    /** The user's sort order for movies; the default keeps the panel's order. */
    fun sortStreams(streams: List<VodStream>): List<VodStream> = when (SortPreferences.getMovieSortOrder(this)) {
        // The key is title, else name, else empty, lowercased; sortedBy is stable, so equal keys
        // keep the panel's order.
        SortPreferences.SortOrder.ALPHABETICAL -> streams.sortedBy { (it.title ?: it.name ?: "").lowercase() }
        else -> streams
    }

    private fun isCategoryHidden(category: Category): Boolean = category.categoryId in hiddenCategoryIds

    private fun isStreamHidden(stream: VodStream): Boolean = stream.categoryId in hiddenCategoryIds

    /**
     * A cached count wins; otherwise the rows are counted in the database, across all movies for
     * "all".
     */
    fun countForCategoryValue(username: String, categoryId: String): Int =
        databaseHelper.getCachedCategoryCount(username, "vod", categoryId)
            ?: if (categoryId == "all") databaseHelper.countAllVod(username) else databaseHelper.countVodInCategory(username, categoryId)

    /**
     * The ids come from favoritesRepository.getSeriesIdsForUser, and the list is sorted by
     * lowercased title or name.
     */
    private fun fetchFavoriteStreams(): List<VodStream> =
        databaseHelper.getVodStreams(username, favoritesRepository.getSeriesIdsForUser(username)).sortedBy { (it.title ?: it.name ?: "").lowercase() }

    /**
     * Finished entries are dropped, and distinct keeps each id's first position, so repeated
     * entries for one movie collapse without reordering.
     */
    private fun inProgressIds(): List<String> = vodProgressManager.getRecentEntries(username).filter { !it.isCompleted }.map { it.streamId }.distinct()

    /** Movies with unfinished progress, the most recently watched first. */
    private fun fetchInProgressStreams(): List<VodStream> {
        val ids = inProgressIds()
        // The database can return rows in another order, so they are mapped back through ids to
        // keep the order of ids; ids with no row are dropped.
        val byId = databaseHelper.getVodStreams(username, ids).associateBy { it.streamId.toString() }
        return ids.mapNotNull { byId[it] }
    }

    /** Movies the panel added in the last 15 days. */
    private fun fetchRecentStreams(): List<VodStream> =
        databaseHelper.getRecentlyAddedVod(username, (System.currentTimeMillis() - 15L * 24 * 60 * 60 * 1000) / 1000L)

    /** Favourites and movies in progress are counted from their own stores. */
    fun updateCategoryCount(notify: Boolean) {
        // Both counts come from their own stores, not the database's category counts.
        categoryCountMap["favorites"] = favoritesRepository.getSeriesIdsForUser(username).size
        categoryCountMap["recent"] = inProgressIds().size
        if (notify) categoryAdapter.notifyDataSetChanged()
    }

    /** force also counts every category again. */
    fun refreshCountsAndNotify(force: Boolean) {
        if (force) runCategoryCounts()
        updateCategoryCount(true)
    }

    private fun runCategoryCounts() {
        launchTagged("VodActivity", Dispatchers.IO) {
            val counts = databaseHelper.getCachedCategoryCounts(username, "vod")
            // The recently added count joins the cached counts, with a cutoff 15 days back in
            // seconds, that is now in ms minus 1,296,000,000 then divided by 1000; "all" falls
            // back to counting the rows.
            applyCategoryCounts(counts + ("recently_added" to fetchRecentStreams().size), counts["all"] ?: databaseHelper.countAllVod(username))
        }
    }

    /** Counts not known yet are looked up once; the row shows 0 until then. */
    private fun getCategoryCount(categoryId: String): Int {
        categoryCountMap[categoryId]?.let { return it }
        // Virtual rows get counts only from runCategoryCounts and updateCategoryCount, and a false
        // add means a lookup for that id is already running.
        if (categoryId in virtualIds || !loadingCategoryIds.add(categoryId)) return 0
        launchTagged("VodActivity", Dispatchers.IO) {
            try {
                val count = countForCategoryValue(username, categoryId)
                withContext(Dispatchers.Main) { categoryCountStoreCoroutine(categoryId, count) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { removeLoadingFlagCoroutine(categoryId) }
            }
        }
        // The row shows 0 until the stored count triggers a redraw.
        return 0
    }

    /** "All" and the panel's categories load a page at a time as the grid nears its end. */
    private fun loadMoreIfNeeded() {
        val category = selectedCategory ?: return
        // Subtracting "all" leaves the four virtual ids, whose lists are loaded whole and never
        // paged.
        if (isLoading || searchActive || loadedCount >= totalCount || category.categoryId in virtualIds - "all") return
        isLoading = true
        // Captured now so the page matches what was loaded when it was requested.
        val offset = loadedCount
        launchTagged("VodActivity", Dispatchers.IO) {
            try {
                val page = if (category.categoryId == "all") databaseHelper.getVodStreamsPage(username, pageSize, offset)
                else databaseHelper.getVodStreamsByCategory(username, category.categoryId, pageSize, offset)
                withContext(Dispatchers.Main) {
                    // A page for a category no longer selected, or arriving during a search, is
                    // not added to the grid.
                    if (selectedCategory != category || searchActive) return@withContext loadMoreDoneFirst()
                    // An empty page ends the paging even if the count promised more.
                    if (page.isEmpty()) {
                        // Setting totalCount to loadedCount makes the next check stop further
                        // calls.
                        totalCount = loadedCount
                        return@withContext loadMoreDoneThird()
                    }
                    // Counts raw rows so the next offset matches the database: a page of 100 with
                    // 3 hidden adds 100 here and 97 to the grid.
                    loadedCount += page.size
                    // When the browsed category is itself hidden, its own page is not filtered.
                    val shown = if (isCategoryHidden(category)) page else page.filter { !isStreamHidden(it) }
                    visibleStreams = visibleStreams + shown
                    loadMoreUiUpdate(Ref.IntRef().apply { element = shown.size })
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { loadMoreDoneSecond() }
            }
        }
    }

    fun performSearch(query: String) {
        searchJob?.cancel()
        searchJob = launchTagged("VodActivity", Dispatchers.IO) {
            try {
                // Results are capped at 500 rows, then hidden categories are removed.
                val results = databaseHelper.searchVodStreams(username, query, 500).filter { !isStreamHidden(it) }
                withContext(Dispatchers.Main) { applySearchResultsCoroutine(results) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { resetLoadingCoroutine() }
            }
        }
    }

    /** Two characters typed: the grid empties and waits for the search. */
    fun resetSearchResults() {
        // Set before the coroutine runs so paging and resume reloads stop at once.
        searchActive = true
        categoryAdapter.updateSearchQuery("search")
        launchTagged("VodActivity") { resetFilterCoroutine() }
    }

    fun clearSearch() {
        // Runs only while a search is on screen.
        if (searchActive) launchTagged("VodActivity") { clearSearchCoroutine() }
    }

    fun exitSearch(clearText: Boolean, restoreCategory: Boolean) {
        // Does nothing when no search is active, so category selection can call it every time.
        if (!searchActive) return
        searchActive = false
        if (clearText) edtSearchVod.text?.clear()
        categoryCountMap["search"] = 0
        // With searchActive now false, this always clears the activated background.
        setSearchBackgroundState(edtSearchVod.isFocused)
        if (restoreCategory) prepareCategoryLoad() else categoryAdapter.notifyDataSetChanged()
    }

    fun setSearchBackgroundState(focused: Boolean) {
        // Activated only while search results are shown and the field has lost focus.
        edtSearchVod.isActivated = searchActive && !focused
    }

    fun onSearchTextChanged(query: String) {
        // setText fires the text watcher as typing would.
        edtSearchVod.setText(query)
    }

    private fun onVodClicked(stream: VodStream) {
        // The first click selects the movie and shows its details; a click on the selected one plays it.
        val index = allVisibleStreams.indexOfFirst { it.streamId == stream.streamId }
        // A movie missing from the list gives -1, which clears the selection.
        if (index != -1 && index == vodAdapter.getSelectedPosition()) showPlayOptionsDialog(stream) else vodAdapter.selectItem(index)
    }

    private fun toggleFavorite(stream: VodStream) {
        // Favourites are stored per account, so nothing happens before the account is known.
        if (username.isEmpty()) return
        val favorite = favoritesRepository.toggleFavorite(stream, username)
        vodAdapter.updateFavoriteAt(allVisibleStreams.indexOfFirst { it.streamId == stream.streamId }, favorite)
        Toast.makeText(this, if (favorite) "Adicionado aos favoritos" else "Removido dos favoritos", Toast.LENGTH_SHORT).show()
        updateCategoryCount(true)
        // Reloads the favourites list so a movie just removed leaves the grid.
        if (!searchActive && selectedCategory?.categoryId == "favorites") prepareCategoryLoad()
    }

    fun showPlayOptionsDialog(stream: VodStream) {
        VodDialogs.show(this, stream, username)
    }

    /** Shows what the grid knows at once, then the panel's details and the TMDB backdrop. */
    fun openVodDetailsFromDb(stream: VodStream) {
        // Repeated focus on the same movie does not fetch its details again.
        if (detailsStream?.streamId == stream.streamId) return
        detailsStream = stream
        loadVodDetailsFirst(stream)
        detailsJob?.cancel()
        detailsJob = launchTagged("VodActivity", Dispatchers.IO) {
            // Without an account or panel info, the basic details stay as they are.
            val auth = databaseHelper.getSavedAuth() ?: return@launchTagged
            val id = stream.streamId.toString()
            val response = movieDetailsService.getVodInfo(auth.serverUrl, auth.username, auth.password, id) ?: return@launchTagged
            val backdrop = movieDetailsService.getMovieInfo(auth.serverUrl, auth.username, auth.password, stream.streamId.toInt())?.backdropPath
            withContext(Dispatchers.Main) {
                // Identity check: a result for a movie that has lost focus is dropped.
                if (detailsStream != stream) return@withContext
                showVodDetailsContinuation(stream, response)
                backdrop?.let { loadBackdrop(it) }
            }
        }
    }

    fun bindBasicDetails(stream: VodStream) {
        hideDetailsOverlay()
        // A blank title falls back to the name.
        txtMovieName.text = stream.title?.takeIf { it.isNotBlank() } ?: stream.name
        txtMovieGenre.text = stream.genre ?: ""
        txtMovieYear.text = stream.year ?: ""
        // Only positive ratings show, with one decimal in the default locale, so 6.84 becomes ★
        // 6.8, and a locale that uses a comma shows a comma.
        txtMovieRating.text = stream.rating?.takeIf { it > 0.0 }?.let { "★ %.1f".format(it) } ?: ""
        txtMovieDescription.text = stream.plot ?: ""
    }

    fun bindVodInfo(stream: VodStream, response: VodInfoResponse) {
        // Only fields the panel returns non-blank replace the basic ones.
        val info = response.info ?: return
        info.genre?.takeIf { it.isNotBlank() }?.let { txtMovieGenre.text = it }
        // The year is the first four characters of the release date; shorter values are ignored.
        info.releaseDate?.takeIf { it.length >= 4 }?.let { txtMovieYear.text = it.take(4) }
        info.rating?.takeIf { it > 0.0 }?.let { txtMovieRating.text = "★ %.1f".format(it) }
        (info.plot ?: info.description)?.takeIf { it.isNotBlank() }?.let { txtMovieDescription.text = it }
    }

    /** The backdrop fades out until the next one has loaded. */
    fun hideDetailsOverlay() {
        // Cancelling the running fade-in stops it from bringing the old backdrop back.
        imgMovieBackdrop.animate().cancel()
        imgMovieBackdrop.alpha = 0f
        gradientBottomOverlay.alpha = 0f
    }

    fun updateDetailViews() {
        detailsStream?.let { bindBasicDetails(it) }
    }

    private fun loadBackdrop(url: String) {
        // Glide refuses to start a load for a destroyed activity.
        if (isFinishing || isDestroyed) return
        Glide.with(this).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imgMovieBackdrop.setImageDrawable(resource)
                // The backdrop fades to 60% and the gradient to full over 400 ms.
                imgMovieBackdrop.animate().alpha(0.6f).setDuration(400).start()
                gradientBottomOverlay.animate().alpha(1f).setDuration(400).start()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Runs on the IO dispatcher as categoryJob, so cancelling that job stops it at its withContext
     * switches.
     */
    private suspend fun loadCategoryMovies(category: Category) {
        withContext(Dispatchers.Main) {
            showLoading(true)
        }
        try {
            var movies = emptyList<VodStream>()
            when (category.categoryId) {
                "favorites" -> {
                    movies = fetchFavoriteStreams()
                    totalCount = movies.size
                    setLoadedCount(totalCount)
                    Log.d("VodActivity", "Favoritos carregados de forma isolada: " + movies.size + " itens")
                }
                "recent" -> {
                    movies = fetchInProgressStreams()
                    totalCount = movies.size
                    setLoadedCount(totalCount)
                    Log.d("VodActivity", "Recentes carregados de forma isolada: " + movies.size + " itens")
                }
                "all" -> {
                    val auth = databaseHelper.getSavedAuth()
                    if (auth != null) {
                        // The first page starts at offset 0; the count tells loadMoreIfNeeded how
                        // far paging may go.
                        totalCount = countForCategoryValue(auth.username, "all")
                        movies = databaseHelper.getVodStreamsPage(auth.username, pageSize, 0)
                        setLoadedCount(movies.size)
                        Log.d("VodActivity", "? LAZY LOADING (Todos): Carregados " + movies.size + " de " + totalCount + " VODs")
                    } else {
                        movies = emptyList()
                        totalCount = 0
                        setLoadedCount(0)
                    }
                }
                "recently_added" -> {
                    movies = fetchRecentStreams()
                    totalCount = movies.size
                    setLoadedCount(totalCount)
                    Log.d("VodActivity", "Recém adicionados carregados: " + movies.size + " itens")
                }
                else -> {
                    val categoryId = category.categoryId
                    val auth = databaseHelper.getSavedAuth()
                    if (auth != null) {
                        totalCount = countForCategoryValue(auth.username, category.categoryId)
                        movies = databaseHelper.getVodStreamsByCategory(auth.username, category.categoryId, 100, 0)
                        setLoadedCount(movies.size)
                        val countedTotal = totalCount
                        // The count map is read by the adapter on Main, so it is written there.
                        withContext(Dispatchers.Main) { categoryCountMap[category.categoryId] = countedTotal }
                        Log.d("VodActivity", "? LAZY LOADING: Carregados " + movies.size + " de " + totalCount + " VODs (primeira p\ufffdgina)")
                    } else {
                        movies = emptyList()
                        totalCount = 0
                        setLoadedCount(0)
                    }
                }
            }
            // A hidden category browsed directly keeps its movies; any other list drops movies
            // from hidden categories.
            if (!isCategoryHidden(category)) {
                val filteredMovies = movies.filter { !isStreamHidden(it) }
                if (filteredMovies.size != movies.size) {
                    movies.size
                    filteredMovies.size
                    category.categoryName
                }
                movies = filteredMovies
                // Virtual categories report the filtered list as their total
                if (category.categoryId == "favorites" || category.categoryId == "recently_added" || category.categoryId == "recent") {
                    // For whole lists the filtered size is the total, so paging stays off.
                    totalCount = movies.size
                    setLoadedCount(totalCount)
                }
            }
            withContext(Dispatchers.Main) {
                loadCurrentCategoryIntoGrid(movies)
            }
        } catch (e: Exception) {
            Log.e("VodActivity", "Falha ao carregar categoria ${category.categoryName}", e)
            withContext(Dispatchers.Main) {
                // The grid must not keep the previous category's movies under the new selection.
                allVisibleStreams = emptyList()
                vodAdapter.submitStreams(allVisibleStreams)
                vodAdapter.selectItem(-1)
                totalCount = 0
                setLoadedCount(0)
                showLoading(false)
            }
        }
    }

    private fun showCategories(sourceCategories: List<Category>) {
        categories = sanitizeCategories(sourceCategories)
        // Nothing reads whole-catalogue streams here; lists come per category.
        allStreams = emptyList()
        categoryAdapter.setCategories(categories, false, null)
        showLoading(false)
        // Counts start as soon as the rows exist.
        runCategoryCounts()
        launchTagged("VodActivity", Dispatchers.Default) {
            findDefaultCategory()
        }
    }

    private suspend fun findDefaultCategory() {
        if (categories.isNotEmpty()) {
            val categoryAll = categories.firstOrNull { it.categoryId == "all" }
            val firstContentCategory = categories.firstOrNull {
                !listOf("search", "all", "favorites", "recently_added", "recent").contains(it.categoryId)
            }
            // Prefer "all", then the first real category, then the first entry
            val categoryToSelect = categoryAll ?: firstContentCategory ?: categories.first()
            withContext(Dispatchers.Main) {
                // Selection touches views, so it returns to Main.
                selectCategoryFromCallback(categoryToSelect)
            }
        }
    }

    private fun hideLoading() {
        // Hides the spinner as showLoading(false) does.
        showLoading(false)
    }

    private fun hideLoadingAfterFailure() {
        // Hides the spinner after a failed category load.
        showLoading(false)
    }

    /**
     * The subclass keeps the generic List<Category> type for Gson, which erasure would otherwise
     * lose.
     */
    private class CategoryListType : TypeToken<List<Category>>()
}
