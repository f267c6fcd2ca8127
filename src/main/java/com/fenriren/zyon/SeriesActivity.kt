/*
 * Drives a TV-style series browser with a category column, a four-column grid, a search field and
 * a details panel with a backdrop. onCreate binds views, reads the novela filter flag from the
 * intent and wires adapters and focus, then loadData reads cached categories on Dispatchers.IO and
 * hands them to the main thread. Picking a category clears the grid and loads its items; the
 * grid's load-more callback pages further using loadedCount, rawOffset and totalCount, while
 * search mode swaps displayedSeries for query results. With the novela filter on, categories and
 * series pass through keyword matching on accent-free lowercase names. Category counts are cached
 * in categoryCounts, and pendingCountCategories keeps lookups that are already running from
 * starting again.
 */
package com.fenriren.zyon

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.models.Category
import com.fenriren.zyon.models.SeriesStream
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.fenriren.zyon.security.NativeFilters
import com.fenriren.zyon.services.MovieDetailsService
import com.fenriren.zyon.services.PanelService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Comparator
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import unnamed.CategoryAdapter
import unnamed.DatabaseHelper
import unnamed.LoadingState
import unnamed.LogoLoader
import unnamed.ProfileManager
import unnamed.ScreenBackground
import unnamed.SeriesAdapter
import unnamed.SeriesFavoriteManager
import unnamed.SortPreferences
import unnamed.WindowConfigurator
import unnamed.launchSafely

/**
 * Compare series by last modified value in descending order.
 *
 * Series with higher last_modified values should appear first.
 */
class LastModifiedDescComparator : Comparator<SeriesStream> {
    /**
     * Compare two series streams by the numeric last_modified field.
     */
    override fun compare(left: SeriesStream, right: SeriesStream): Int {
        // A null, blank-after-trim or non-numeric value counts as 0, so such series sort after any
        // series with a positive value; " 1700 " parses to 1700.
        val leftValue = left.lastModified?.trim()?.toLongOrNull() ?: 0L
        val rightValue = right.lastModified?.trim()?.toLongOrNull() ?: 0L
        // The arguments are swapped so the larger value comes first: left 200 and right 100 give
        // compareValues(100, 200) < 0, which puts left first.
        return compareValues(rightValue, leftValue)
    }
}

/**
 * Compare series by title to break ties in the base order.
 *
 * Uses a locale-aware case-insensitive title compare.
 */
class TitleThenComparator(
    private val baseComparator: Comparator<SeriesStream>,
    private val sortLocale: Locale,
) : Comparator<SeriesStream> {
    /**
     * Compare two series streams by base order then title as tie-breaker.
     */
    override fun compare(left: SeriesStream, right: SeriesStream): Int {
        // Titles are compared only when the base comparator reports a tie, so the base order
        // always dominates.
        val primary = baseComparator.compare(left, right)
        if (primary != 0) return primary
        // A blank title falls back to name, and a missing name falls back to the empty string,
        // which sorts before any non-empty title.
        val leftTitle = left.title?.takeIf { it.isNotBlank() }
            ?: left.name
            ?: ""
        val rightTitle = right.title?.takeIf { it.isNotBlank() }
            ?: right.name
            ?: ""
        // Both sides are lowercased with the given locale before a plain compare, so "alpha" and
        // "Alpha" tie and keep their relative order, because sortedWith is stable.
        return compareValues(leftTitle.lowercase(sortLocale), rightTitle.lowercase(sortLocale))
    }
}

/**
 * Compare series by visible title using a locale-aware case-insensitive order.
 */
class TitleLocaleComparator(
    private val sortLocale: Locale,
) : Comparator<SeriesStream> {
    /**
     * Compare two series streams by their visible title.
     */
    override fun compare(left: SeriesStream, right: SeriesStream): Int {
        // Uses the same fallback as TitleThenComparator: a blank title uses name, and then the
        // empty string.
        val leftTitle = left.title?.takeIf { it.isNotBlank() }
            ?: left.name
            ?: ""
        val rightTitle = right.title?.takeIf { it.isNotBlank() }
            ?: right.name
            ?: ""
        return compareValues(leftTitle.lowercase(sortLocale), rightTitle.lowercase(sortLocale))
    }
}

/**
 * Coroutine task that caches a loaded category count and clears its loading marker.
 */
class RemoveLoadingDataAction(
    private val activity: SeriesActivity,
    private val categoryId: String,
    private val count: Int,
) {
    /**
     * Runs the task and updates category count state on the main thread.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        // Storing the count and clearing the pending marker together lets getCategoryCount return
        // the value on the next bind without starting another lookup.
        activity.categoryCounts[categoryId] = count
        activity.pendingCountCategories.remove(categoryId)
        // Rebinding all rows makes the category list show the new number; adapter calls must run
        // on the main thread, which the surrounding withContext provides.
        activity.categoryAdapter.notifyDataSetChanged()
    }
}

/**
 * Coroutine task that clears category count loading state.
 */
class StopLoadingDataAction(
    private val activity: SeriesActivity,
    private val categoryId: String,
) {
    /**
     * Runs the task and removes a pending category count marker.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        // Only the marker is removed and no count is stored, so the next getCategoryCount for this
        // id finds neither and starts a fresh lookup.
        activity.pendingCountCategories.remove(categoryId)
    }
}

/**
 * Coroutine task that empties the filtered list and resets the list view state.
 */
class ApplyEmptyFilterResultsAction(
    private val activity: SeriesActivity,
) {
    /**
     * Runs the task and clears the filtered list on the main thread.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        // filteredSeriesList is delegated to displayedSeries, so this empties the list that the
        // grid and the paging code read.
        activity.filteredSeriesList = emptyList()
        activity.filteredSeriesList = activity.sortSeries(activity.filteredSeriesList)
        activity.seriesAdapter.setItems(activity.filteredSeriesList)
        // These setters write loadedCount and totalCount, so both paging counters go back to 0.
        activity.setCountFilteredToTV(0)
        activity.setCountSeriesToTV(0)
        activity.recyclerSeries.scrollToPosition(0)
        // -1 clears the highlight, since there is no item left to select.
        activity.seriesAdapter.setSelectedIndex(-1)
    }
}

/**
 * Coroutine task that empties the filtered list and resets the list view state.
 */
class ClearFiltersAction(
    private val activity: SeriesActivity,
) {
    /**
     * Runs the task and resets the filtered list for the clear action.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        // Applies the same reset as ApplyEmptyFilterResultsAction, run by clearSearchResults while
        // search mode is on.
        activity.filteredSeriesList = emptyList()
        activity.filteredSeriesList = activity.sortSeries(activity.filteredSeriesList)
        activity.seriesAdapter.setItems(activity.filteredSeriesList)
        activity.setCountFilteredToTV(0)
        activity.setCountSeriesToTV(0)
        activity.recyclerSeries.scrollToPosition(0)
        activity.seriesAdapter.setSelectedIndex(-1)
    }
}

/**
 * Coroutine task that shows the results of a filter query.
 */
class ApplyFiltersAsyncTask(
    private val activity: SeriesActivity,
    private val filter: List<SeriesStream>,
) {
    /**
     * Runs the task, prepares and sorts the results, and updates the list.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        // Search results pass through the novela filter first, so in novela mode only series from
        // matched categories remain.
        activity.filteredSeriesList = activity.filterNovelaSeries(filter)
        // selectedCategoryId is "search" during a search, so sortSeries uses the saved sort mode
        // rather than the year order it keeps for "all".
        activity.filteredSeriesList = activity.sortSeries(activity.filteredSeriesList)
        activity.seriesAdapter.setItems(activity.filteredSeriesList)

        /* Keep both counters in sync with the filtered list */
        activity.setCountFilteredToTV(activity.filteredSeriesList.size)
        activity.setCountSeriesToTV(activity.filteredSeriesList.size)

        // Results start at the top, with the first item selected, or with no selection when
        // nothing matched.
        activity.recyclerSeries.scrollToPosition(0)
        if (activity.filteredSeriesList.isNotEmpty()) {
            activity.seriesAdapter.setSelectedIndex(0)
        } else {
            activity.seriesAdapter.setSelectedIndex(-1)
        }
    }
}

/**
 * Keeps the screen state that the helper actions and coroutine bodies read and write directly:
 * paging counters, search mode, novela filter data and count caches are internal for that reason.
 */
class SeriesActivity : AppCompatActivity() {

    private lateinit var txtHome: TextView
    private lateinit var txtSeries: TextView
    private lateinit var recyclerCategory: RecyclerView
    /**
     * Internal so that the action classes can scroll it back to the top.
     */
    internal lateinit var recyclerSeries: RecyclerView
    internal lateinit var edtSearchSeries: EditText
    private lateinit var progressLoading: ProgressBar
    private lateinit var txtLoading: TextView
    private lateinit var imgSeriesBackdrop: ImageView
    private lateinit var gradientBottomOverlaySeries: View

    private lateinit var txtSeriesName: TextView
    private lateinit var txtSeriesGenre: TextView
    private lateinit var txtSeriesYear: TextView
    private lateinit var txtSeriesRating: TextView
    private lateinit var txtSeriesDescription: TextView

    /**
     * These three are internal because the helper actions and coroutine bodies call them directly.
     */
    internal lateinit var databaseHelper: DatabaseHelper
    internal lateinit var categoryAdapter: CategoryAdapter
    internal lateinit var seriesAdapter: SeriesAdapter
    private lateinit var movieDetailsService: MovieDetailsService
    private lateinit var favoriteManager: SeriesFavoriteManager

    /**
     * Read by selectDefaultCategory, preloadCategoryCounts and onResume; onResume treats an empty
     * list as a reason to call loadData again.
     */
    internal var categories = listOf<Category>()
    private var allSeries = listOf<SeriesStream>()
    /**
     * Items currently in the grid, from paged categories or from search results; loaders replace
     * it with a new list instead of changing it in place.
     */
    internal var displayedSeries = listOf<SeriesStream>()
    /**
     * Holds a category id, one of the four fixed ids, or "search" while search mode is on; loaders
     * compare against it to stop once the user switches away.
     */
    internal var selectedCategoryId: String? = null
    /**
     * Counts the rows read for the current category, taken before the novela filter in
     * loadMoreSeries; it is compared with totalCount to decide whether more pages exist.
     */
    internal var loadedCount = 0
    /**
     * Database offset of the next page in the novela "all" view, where it runs ahead of
     * loadedCount because non-matching rows are skipped; other categories keep it equal to
     * loadedCount.
     */
    internal var rawOffset = 0
    /**
     * Expected number of items; 0 after a reset.
     */
    internal var totalCount = 0
    /**
     * Number of rows requested per database page.
     */
    internal val pageSize = 100
    private var selectedSeries: SeriesStream? = null
    /**
     * Keeps loadData and loadMoreIfNeeded from starting a second load while one is running.
     */
    internal var loadingData = false
    /**
     * True between enterSearchMode and exitSearchMode; paging stops while it is set, and
     * selectCategory leaves search mode first.
     */
    private var searchActive = false
    private var loadingMore = false
    /**
     * The latest search coroutine, cancelled before each new query so an older search cannot
     * overwrite newer results.
     */
    private var searchJob: Job? = null
    private var pendingDetailsShown = false
    private var backdropLoaded = false
    /**
     * Set for 100 ms after the search field handles back, so repeated back events in that window
     * are swallowed.
     */
    private var backKeyHandled = false
    /**
     * Read from the intent, and switched off again in readIntentFilter when no keywords are
     * available.
     */
    internal var novelaFilterEnabled = false
    /**
     * Keywords, lowercased, stripped of accents and de-duplicated; a category matches when its
     * normalized name contains any of them.
     */
    private var novelaCategoryNames: List<String> = emptyList()
    /**
     * Ids of the categories whose names matched; a series passes filterNovelaSeries only if its
     * category id, or one of its category ids, is in this set.
     */
    internal var novelaCategoryIds: Set<String> = emptySet()
    /**
     * The category to return to when search mode ends with restoreCategory; enterSearchMode never
     * stores "search" here.
     */
    private var categoryBeforeSearch: String? = null
    /**
     * Matches the combining accent marks left after NFD decomposition, which normalizeText
     * removes.
     */
    private val diacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    /**
     * Delay before a scheduled preview updates the details panel; a newer schedulePreview call
     * within this window replaces the older one.
     */
    private val previewDelayMillis = 1000L
    private var pendingPreviewRunnable: Runnable? = null
    /**
     * The last stream passed to schedulePreview; previewIfCurrent compares against it.
     */
    private var pendingPreviewStream: SeriesStream? = null

    /**
     * Snapshot of an earlier load; loadData reuses it only for the same username and only while
     * isFresh holds.
     */
    internal var cachedData: DataCache? = null

    /**
     * Snapshot of the category and grid state, tagged with the user it belongs to and the time it
     * was taken.
     */
    data class DataCache(
        val username: String,
        val categoryItems: List<Category>,
        val selectedCategoryIdValue: String?,
        val seriesItems: List<SeriesStream>,
        val loadedCountValue: Int,
        val rawOffsetValue: Int,
        val totalCountValue: Int,
        val selectedPositionValue: Int,
        val timestamp: Long = System.currentTimeMillis()
    ) {
        /**
         * The default limit is 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes: a snapshot
         * taken 10 minutes ago passes, and one taken 31 minutes ago does not.
         */
        fun isFresh(maxAgeMs: Long = 30 * 60 * 1000L): Boolean {
            return System.currentTimeMillis() - timestamp < maxAgeMs
        }
    }

    // Pré-cache de contagens por categoria
    internal val categoryCounts = mutableMapOf<String, Int>()
    /**
     * Category ids with a count lookup still running; ensureCategoryCountLoaded adds them and the
     * two count actions remove them, so rebinding a row does not start a second lookup.
     */
    internal val pendingCountCategories = mutableSetOf<String>()

    /**
     * Posts the delayed previews; its pending callback is removed in onPause and onDestroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SignalTelemetryGuard.verify(this)
        configureWindow()
        setContentView(R.layout.activity_series)
        ScreenBackground.applyTo(this)
        LogoLoader.load(findViewById<ImageView>(R.id.imgLogo), this)
        // Order matters here: views are bound before readIntentFilter changes the title text, the
        // database and favoriteManager exist before migrateLegacyFavorites and setupLists use
        // them, and loadData runs last so that adapters and novela settings are ready.
        bindViews()
        readIntentFilter()
        initDatabase()
        initMovieService()
        favoriteManager = SeriesFavoriteManager.getInstance(this)
        migrateLegacyFavorites()
        setupLists()
        setupTopNav()
        setupFocusNavigation()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each cleanup step is wrapped on its own, so a failure in one does not stop the others.
        try { databaseHelper.closeDatabase() } catch (e: Exception) { }
        try { Glide.get(this).clearMemory() } catch (e: Exception) { }
        // Glide requires disk cache clearing to run off the main thread, so it runs on a separate
        // thread.
        Thread { clearGlideDiskCache() }.start()
        // Drops any pending preview so it cannot touch views after the activity is destroyed.
        pendingPreviewRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingPreviewRunnable = null
    }

    private fun clearGlideDiskCache() {
        try { Glide.get(this).clearDiskCache() } catch (e: Exception) { }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null) return super.onKeyDown(keyCode, event)
        return when (keyCode) {
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                // Se foco está na lista de séries, deixa o clique funcionar
                val focused = currentFocus
                if (focused != null && focused.parent == recyclerSeries) {
                    super.onKeyDown(keyCode, event)
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                // Se estiver na barra de pesquisa, deixa o EditText tratar
                if (edtSearchSeries.hasFocus()) return true
                // Se estiver na lista, volta para a Home
                if (recyclerSeries.hasFocus() || recyclerSeries.findFocus() != null) {
                    // Back from the grid closes this screen; from elsewhere it goes to the default
                    // handling.
                    finish()
                    return true
                }
                super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending preview so the details panel does not change while the screen is
        // paused.
        pendingPreviewRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingPreviewRunnable = null
    }

    override fun onResume() {
        super.onResume()
        // Favorite flags and the favorites and recent counts are re-read on every resume.
        refreshSeriesItems()
        updateCategoryCounts(true)
        if (::seriesAdapter.isInitialized && displayedSeries.isNotEmpty()) {
            // Re-sorting reads the current sort mode from SortPreferences, so a changed preference
            // takes effect without a reload.
            displayedSeries = sortSeries(displayedSeries)
            seriesAdapter.submitSeries(displayedSeries)
        }
        // Retries the initial load when no categories are present, for example after finding no
        // saved auth; loadingData stops this from duplicating a load that onCreate already
        // started.
        if (categories.isEmpty() && !loadingData) loadData()
    }

    private fun refreshSeriesItems() {
        if (!::seriesAdapter.isInitialized || displayedSeries.isEmpty()) return
        // The adapter reloads its favorite set first, and then each row's favorite state is
        // updated by index.
        seriesAdapter.refreshFavorites()
        val size = displayedSeries.size
        for (i in 0 until size) {
            seriesAdapter.updateFavoriteState(i, false)
        }
    }

    internal fun clearSearchResults() {
        // Outside search mode there are no search results to clear.
        if (!searchActive) return
        launchSafely("SeriesActivity") { ClearFiltersAction(this@SeriesActivity).run() }
    }

    private fun enterSearchMode(requestFocus: Boolean = false) {
        // Only the first call records state: it remembers the current category, resets the paging
        // counters and sets selectedCategoryId to "search", which ends any loadMoreSeries loop for
        // the old category.
        if (!searchActive) {
            searchActive = true
            if (selectedCategoryId != "search") categoryBeforeSearch = selectedCategoryId
            selectedCategoryId = "search"
            loadedCount = 0
            totalCount = 0
        }
        if (requestFocus) edtSearchSeries.requestFocus()
    }

    private fun exitSearchMode(clearText: Boolean, restoreCategory: Boolean) {
        if (!searchActive) return
        // searchActive is cleared before selectDefaultCategory runs, so the selectCategory call it
        // makes does not re-enter this method.
        searchActive = false
        if (clearText) edtSearchSeries.text?.clear()
        // With restoreCategory, the category from before the search is selected again; otherwise
        // the saved one is dropped, because the caller is choosing another category.
        if (restoreCategory) selectDefaultCategory() else categoryBeforeSearch = null
        updateSearchBackground(edtSearchSeries.isFocused)
        animateFilterPanel(false)
    }

    private fun updateSearchBackground(isFocused: Boolean) {
        edtSearchSeries.setBackgroundResource(when {
            isFocused -> R.drawable.bg_search_focused
            // The 2-character threshold matches the minimum query length in filterSeriesByQuery;
            // focus takes precedence over both other states.
            searchActive && (edtSearchSeries.text?.length ?: 0) >= 2 -> R.drawable.bg_search_active
            else -> R.drawable.bg_search_normal
        })
    }

    private fun loadData() {
        if (loadingData) return
        // The flag is set before the coroutine starts, so a second call during the load returns at
        // once; the finally block clears it on every exit, including the early return when no auth
        // is saved.
        loadingData = true
        setLoading(true)
        launchSafely("SeriesActivity", Dispatchers.IO) {
            try {
                val currentAuth = databaseHelper.getSavedAuth()
                if (currentAuth == null) {
                    withContext(Dispatchers.Main) { hideProgressCoroutine(this@SeriesActivity) }
                    return@launchSafely
                }

                val cache = cachedData
                // A snapshot that belongs to another user is discarded.
                if (cache != null && cache.username != currentAuth.username) {
                    cachedData = null
                }

                // The local cache still refers to the old snapshot, so the username check is
                // repeated here. A missing snapshot, one for another user, or one older than 30
                // minutes leads to reading the categories stored in the database.
                if (cache == null || cache.username != currentAuth.username || !cache.isFresh()) {
                    val categoriesJson = databaseHelper.getCachedCategoriesJson(currentAuth.username, "series")
                    val loadedCategories: List<Category> = if (categoriesJson != null) {
                        // The stored JSON is parsed as a list of Category; a null result gives an
                        // empty list, which leaves only the four fixed categories.
                        Gson().fromJson(categoriesJson, object : TypeToken<List<Category>>() {}.type)
                    } else emptyList()

                    // Puts the fixed categories first; in novela mode it also keeps only the
                    // matching categories and records their ids.
                    val decoratedCategories = filterCategories(loadedCategories)

                    withContext(Dispatchers.Main) {
                        // Selects "all" (else the first category) and focuses the category list.
                        loadCategoriesCoroutine(this@SeriesActivity, decoratedCategories)
                        preloadCategoryCounts()
                    }
                } else {
                    // A fresh snapshot for this user is shown without reading the database.
                    withContext(Dispatchers.Main) { loadDataUpdate(this@SeriesActivity, cache) }
                }
            } catch (e: Exception) {
                // Any failure hides the loading state through the fallback path, so the spinner
                // does not stay up.
                withContext(Dispatchers.Main) { hideProgressFallbackCoroutine(this@SeriesActivity) }
            } finally { loadingData = false }
        }
    }

    internal suspend fun loadRecentlyAddedSeries(): List<SeriesStream> {
        val currentAuth = databaseHelper.getSavedAuth() ?: return emptyList()
        // últimos 15 dias, em segundos
        val cutoffTimestamp = (System.currentTimeMillis() - 15L * 24 * 60 * 60 * 1000) / 1000L
        val data = databaseHelper.getRecentlyAddedSeries(currentAuth.username, cutoffTimestamp)
        return filterNovelaSeries(data)
    }

    internal suspend fun loadRecentSeries(): List<SeriesStream> {
        val recentPrefs = getRecentPrefs()
        val recentJson = recentPrefs.getString("recent_series_ids", "[]")
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        // fromJson can return null, which is treated as having no recent ids.
        val recentIds: List<String> = gson.fromJson<List<String>>(recentJson, type) ?: mutableListOf()
        if (recentIds.isEmpty()) return emptyList()
        val currentAuth = databaseHelper.getSavedAuth() ?: return emptyList()
        val allSeries = databaseHelper.getSeriesByIds(currentAuth.username, recentIds)
        val seriesMap = allSeries.associateBy { it.seriesId.toString() }
        val ordered = mutableListOf<SeriesStream>()
        // Rebuilds the stored order without relying on the order of the database result, and drops
        // ids with no matching series; for ids ["7","3","9"] and rows for 3 and 7, the result is 7
        // then 3.
        recentIds.forEach { id -> seriesMap[id]?.let { ordered.add(it) } }
        // The cap of 10 is applied before the novela filter, so the filtered result can hold fewer
        // than 10 series.
        return filterNovelaSeries(ordered.take(10))
    }

    internal suspend fun loadFavoriteSeries(): List<SeriesStream> {
        val currentAuth = databaseHelper.getSavedAuth() ?: return emptyList()
        val favoriteIds = favoriteManager.getSeriesIdsForUser(currentAuth.username)
        if (favoriteIds.isEmpty()) return emptyList()
        val series = databaseHelper.getSeriesByIds(currentAuth.username, favoriteIds)
        // Sorted by lowercase title, falling back to name; a series with neither sorts first,
        // because sortedBy puts null keys first.
        return filterNovelaSeries(series.sortedBy { (it.title ?: it.name)?.lowercase() })
    }

    private fun updateCategoryCounts(refreshAdapter: Boolean) {
        // In novela mode the counts must match the filtered lists, so the actual favorite and
        // recent series are loaded on IO and counted by updateSpecialCounts.
        if (novelaFilterEnabled) {
            launchSafely("SeriesActivity", Dispatchers.IO) {
                val favorites = loadFavoriteSeries()
                val recents = loadRecentSeries()
                withContext(Dispatchers.Main) { updateSpecialCounts(this@SeriesActivity, favorites, recents, refreshAdapter) }
            }
            return
        }

        // Outside novela mode the counts come from direct lookups and fall back to 0 on any error.
        val favorites = try {
            val currentAuth = getCurrentUsername()
            favoriteManager.countForUser(currentAuth)
        } catch (e: Exception) { 0 }

        val recent = try {
            val recentPrefs = getRecentPrefs()
            val recentJson = recentPrefs.getString("recent_series_ids", "[]")
            val gson = Gson()
            val type = object : TypeToken<List<String>>() {}.type
            val ids: List<String> = gson.fromJson<List<String>>(recentJson, type) ?: mutableListOf()
            // Counts the stored ids with the same cap of 10 that loadRecentSeries applies, so 14
            // stored ids show as 10.
            minOf(ids.size, 10)
        } catch (e: Exception) { 0 }

        categoryCounts["favorites"] = favorites
        categoryCounts["recent"] = recent

        // getCategoryCount passes false, because it is the count source that the adapter itself
        // calls.
        if (refreshAdapter) categoryAdapter.notifyDataSetChanged()
    }

    private fun ensureCategoryCountLoaded(categoryId: String) {
        // The fixed ids get their counts from updateCategoryCounts and preloadCategoryCounts, not
        // from a per-category lookup.
        if (categoryId == "favorites" || categoryId == "recent" || categoryId == "recently_added") return
        // Nothing to do if the count is already known or a lookup is already running.
        if (categoryCounts.containsKey(categoryId) || pendingCountCategories.contains(categoryId)) return

        // The marker is added before the coroutine starts, so a rebind that happens before the
        // result arrives sees it.
        pendingCountCategories.add(categoryId)
        launchSafely("SeriesActivity", Dispatchers.IO) {
            try {
                val currentAuth = databaseHelper.getSavedAuth()
                val count = if (currentAuth != null) {
                    getCategoryCountFor(currentAuth.username, categoryId)
                } else 0
                // With no saved auth the count is stored as 0, which also stops further lookups
                // for this id.
                RemoveLoadingDataAction(this@SeriesActivity, categoryId, count).run()
            } catch (e: Exception) {
                StopLoadingDataAction(this@SeriesActivity, categoryId).run()
            }
        }
    }

    private fun getCategoryCount(categoryId: String): Int {
        when (categoryId) {
            "favorites", "recent", "recently_added" -> {
                // Outside novela mode this refresh is synchronous; in novela mode it runs
                // asynchronously, and the previous value is returned.
                updateCategoryCounts(false)
                return categoryCounts[categoryId] ?: 0
            }
        }
        // Returns 0 for now when no count is cached; the lookup started here updates the row once
        // it finishes.
        if (!categoryCounts.containsKey(categoryId)) ensureCategoryCountLoaded(categoryId)
        return categoryCounts[categoryId] ?: 0
    }

    private fun loadMoreIfNeeded() {
        if (loadingData) return
        val categoryId = selectedCategoryId ?: return
        // Search results and the fixed lists are not paged.
        if (categoryId.isEmpty() || searchActive) return
        when (categoryId) {
            "favorites", "recent", "recently_added" -> return
        }
        // Stops once all expected items are loaded. A totalCount of 0 lets the call through, but
        // the loop in loadMoreSeries then reads nothing, because loadedCount < 0 cannot hold.
        if (loadedCount >= totalCount && totalCount > 0) return
        loadingData = true
        launchSafely("SeriesActivity", Dispatchers.IO) {
            try {
                val currentAuth = databaseHelper.getSavedAuth()
                if (currentAuth == null) {
                    withContext(Dispatchers.Main, LoadMoreSeriesContinuation(this@SeriesActivity, null).asBlock())
                    return@launchSafely
                }
                // Appends all remaining pages on IO, and the UI update then runs on the main
                // thread.
                loadMoreSeries(currentAuth.username, categoryId)
                withContext(Dispatchers.Main) { updateSeriesUiCoroutine(this@SeriesActivity) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main, LoadMoreSeriesFallbackContinuation(this@SeriesActivity, null).asBlock())
            }
        }
    }

    /**
     * Runs on the IO dispatcher and keeps looping until loadedCount reaches totalCount, search
     * mode starts or another category is selected, so one call appends every remaining page, not
     * just the next one. In the novela
     * "all" view the database offset comes from rawOffset, because loadSeriesPage skips rows that
     * fail the filter. The raw position therefore runs ahead of the number of items shown.
     */
    private fun loadMoreSeries(username: String, categoryId: String) {
        while (loadedCount < totalCount && !searchActive && selectedCategoryId == categoryId) {
            val useRaw = isNovelaAllCategory(categoryId)
            val offset = if (useRaw) rawOffset else loadedCount
            val (page, rawSize) = if (categoryId == "all") {
                loadSeriesPage(username, offset, pageSize)
            } else {
                val seriesPage = databaseHelper.getSeriesByCategory(username, categoryId, pageSize, loadedCount)
                seriesPage to seriesPage.size
            }
            if (rawSize == 0 || page.isEmpty()) break
            // Checked again after the read, because the user may have switched category or started
            // a search while it ran; those rows are then discarded.
            if (selectedCategoryId != categoryId || searchActive) break
            if (isNovelaAllCategory(categoryId)) {
                // Novela "all" example: rawOffset is 0 and a scan of 100 rows yields 20 matches,
                // so rawOffset becomes 100 while loadedCount becomes 20, and the next page starts
                // at row 100.
                rawOffset += rawSize
            } else {
                // Elsewhere both counters end up equal: with loadedCount 100 and a page of 100,
                // rawOffset becomes 200, and loadedCount follows to 200 below.
                rawOffset = loadedCount + page.size
            }
            // Filters pages from other categories here; a novela "all" page is already filtered,
            // and filtering it again leaves it unchanged.
            val filtered = filterNovelaSeries(page)
            if (filtered.isNotEmpty()) {
                // displayedSeries is replaced with a new list rather than being added to in place.
                val updated = displayedSeries.toMutableList()
                updated.addAll(filtered)
                displayedSeries = updated
            }
            // loadedCount grows by the page size measured before the filter above, so in a
            // filtered category it can exceed the number of items shown.
            loadedCount += page.size
        }
    }

    internal fun loadSeriesPage(username: String, offset: Int, limit: Int): Pair<List<SeriesStream>, Int> {
        var currentOffset = offset
        var scanned = 0
        // In novela mode, pages without any match are skipped until a page has matches or the rows
        // run out; scanned totals every raw row read, so the caller can move rawOffset past all of
        // them.
        while (true) {
            val page = databaseHelper.getAllSeriesPage(username, limit, currentOffset)
            // An empty page means the end; the rows already scanned are still reported.
            if (page.isEmpty()) return emptyList<SeriesStream>() to scanned
            scanned += page.size
            // Without the novela filter, the first page is returned unchanged.
            if (!isNovelaAllCategory("all")) return page to scanned
            val filtered = filterNovelaSeries(page)
            if (filtered.isNotEmpty()) return filtered to scanned
            currentOffset += page.size
            // A short page is the last one. With limit 100 from offset 0, suppose rows 0-99 have
            // no match and rows 100-149 come back as a short page with no match: the result is
            // then empty, with scanned = 150.
            if (page.size < limit) return emptyList<SeriesStream>() to scanned
        }
    }

    private fun countNovelaSeries(username: String): Int {
        // With no matched categories there are no novelas to count.
        if (novelaCategoryIds.isEmpty()) return 0
        val counts = databaseHelper.getCachedCategoryCounts(username, "series")
        // Adds up each novela category's cached count, using a live count for ids missing from the
        // cache.
        return novelaCategoryIds.sumOf { id ->
            counts[id] ?: databaseHelper.countSeriesInCategory(username, id)
        }
    }

    private fun getCategoryCountFor(username: String, categoryId: String): Int {
        val lookupId = if (categoryId == "all") "all" else categoryId
        // In novela mode "all" covers only the novela categories, so its count is the sum from
        // countNovelaSeries.
        if (categoryId == "all" && novelaFilterEnabled) return countNovelaSeries(username)
        // A cached count is preferred; a live count runs only when none is cached.
        return databaseHelper.getCachedCategoryCount(username, "series", lookupId)
            ?: if (categoryId == "all") databaseHelper.countAllSeries(username)
            else databaseHelper.countSeriesInCategory(username, categoryId)
    }

    /**
     * These four ids are reserved: filterCategories removes loaded categories that use them, and
     * several methods treat them specially.
     */
    private fun buildDefaultCategories(): List<Category> = listOf(
        Category("all", if (novelaFilterEnabled) "Todas as novelas" else "Todos", 0),
        Category("favorites", "Favoritos", 0),
        Category("recently_added", "Recém Adicionados", 0),
        Category("recent", "Recentes", 0)
    )

    private fun filterCategories(extras: List<Category>): List<Category> {
        val cleaned = extras.filterNot { it.categoryId in setOf("all", "favorites", "recently_added", "recent") }.let {
            if (novelaFilterEnabled) filterNovelaCategories(it) else it
        }
        // Outside novela mode the id set is reset, so no stale ids remain.
        if (!novelaFilterEnabled) novelaCategoryIds = emptySet()
        // The fixed entries come first, followed by the loaded categories in their stored order.
        return buildDefaultCategories() + cleaned
    }

    private fun selectDefaultCategory() {
        // The saved category is used up here, so a later call made without a new search falls
        // through to the defaults.
        val previous = categoryBeforeSearch
        categoryBeforeSearch = null
        // Prefers the category from before the search, then the first loaded category, then
        // whatever entry comes first.
        val target = categories.firstOrNull { it.categoryId == previous }
            ?: categories.firstOrNull { it.categoryId !in setOf("all", "favorites", "recently_added", "recent") }
            ?: categories.firstOrNull()
        target?.let { selectCategory(it) }
    }

    private fun selectFavoritesCategory() {
        categories.firstOrNull { it.categoryId == "favorites" }?.let {
            selectCategory(it)
            focusCategoryList()
        } ?: run {
            focusCategoryList()
        }
    }

    /**
     * Posting delays the focus request until pending layout work has run.
     */
    private fun focusCategoryList() { recyclerCategory.post { focusCategoryRow() } }

    private fun focusCategoryRow() {
        val rv = recyclerCategory
        rv.requestFocus()
        val child = (rv as ViewGroup).getChildAt(0)
        // If no rows are laid out yet, a single retry runs after 50 ms.
        if (child != null) {
            child.requestFocus()
        } else {
            rv.postDelayed({ focusFirstCategoryItem() }, 50)
        }
    }

    private fun focusFirstCategoryItem() {
        val child = (recyclerCategory as ViewGroup).getChildAt(0)
        child?.requestFocus()
    }

    private fun focusSeriesList() { recyclerSeries.post { focusSeriesGrid() } }

    private fun focusSeriesGrid() {
        val rv = recyclerSeries
        rv.requestFocus()
        val child = (rv as ViewGroup).getChildAt(0)
        // If no grid items are laid out yet, a single retry runs after 50 ms.
        if (child != null) {
            child.requestFocus()
        } else {
            rv.postDelayed({ focusSeriesRow() }, 50)
        }
    }

    private fun focusSeriesRow() {
        val rv = recyclerSeries
        rv.requestFocus()
        val child = (rv as ViewGroup).getChildAt(0)
        child?.requestFocus()
    }

    private fun clearSeriesDisplay() {
        // Does nothing until bindViews and setupSeriesGrid have run.
        if (!::seriesAdapter.isInitialized || !::recyclerSeries.isInitialized) return
        displayedSeries = emptyList()
        // Paging restarts from zero for the next category or query.
        loadedCount = 0
        rawOffset = 0
        totalCount = 0
        seriesAdapter.submitSeries(displayedSeries)
        recyclerSeries.scrollToPosition(0)
    }

    private fun preloadCategoryCounts(forceRefresh: Boolean = false) {
        // Needs both the database and a category list to iterate over.
        if (!::databaseHelper.isInitialized || categories.isEmpty()) return
        countsLoading = true
        launchSafely("SeriesActivity", Dispatchers.IO) {
            try {
                // With no saved auth the task ends silently; the catch below also leaves counts
                // absent, so rows fall back to lazy lookups through getCategoryCount.
                val currentAuth = databaseHelper.getSavedAuth() ?: return@launchSafely
                val username = currentAuth.username
                val countsMap = databaseHelper.getCachedCategoryCounts(username, "series")

                val newCounts = mutableMapOf<String, Int>()

                for (category in categories) {
                    when (category.categoryId) {
                        "favorites", "recent" -> {
                            // These two are counted by updateCategoryCounts.
                            continue
                        }

                        "all" -> {
                            // A known count is kept unless forceRefresh is set.
                            if (!forceRefresh && categoryCounts.containsKey("all")) {
                                continue
                            }
                            val allCountValue = countsMap["all"] ?: databaseHelper.countAllSeries(username)
                            newCounts["all"] = allCountValue
                        }

                        "recently_added" -> {
                            // Recomputed on every run, because the 15-day cutoff moves with the
                            // current time.
                            val cutoffTimestamp = (System.currentTimeMillis() - 15L * 24 * 60 * 60 * 1000) / 1000L
                            val recentlyAddedCount = databaseHelper.countRecentlyAddedSeries(username, cutoffTimestamp)
                            newCounts["recently_added"] = recentlyAddedCount
                        }

                        else -> {
                            // A known count is kept unless forceRefresh is set.
                            if (!forceRefresh && categoryCounts.containsKey(category.categoryId)) {
                                continue
                            }

                            // Uses the cached count first, otherwise a live count for this
                            // category.
                            val countValue = countsMap[category.categoryId]
                                ?: databaseHelper.countSeriesInCategory(username, category.categoryId)
                            newCounts[category.categoryId] = countValue
                        }
                    }
                }

                // Becomes the "all" count.
                val allCount = if (novelaFilterEnabled) countNovelaSeries(username)
                    else countsMap["all"] ?: databaseHelper.countAllSeries(username)

                // The collected counts are applied together on the main thread.
                withContext(Dispatchers.Main) { applyCategoryCounts(this@SeriesActivity, newCounts, allCount) }
            } catch (e: Exception) {
            }
        }
    }

    private fun configureWindow() {
        WindowConfigurator.configure(window)
    }

    private fun setupTopNav() {
        txtHome.apply {
            isFocusable = true; isClickable = true
            // Home closes this screen; enter and D-pad center do the same, handled on ACTION_DOWN
            // only.
            setOnClickListener { finish() }
            setOnKeyListener { _, k, e ->
                if (e.action == KeyEvent.ACTION_DOWN && (k == KeyEvent.KEYCODE_DPAD_CENTER || k == KeyEvent.KEYCODE_ENTER)) {
                    finish(); true
                } else false
            }
            // Focus switches the text color and background between the selected and normal styles.
            setOnFocusChangeListener { _, has -> if (has) { setTextColor(getColor(R.color.nav_text_selected)); setBackgroundResource(R.drawable.bg_nav_selected) } else { setTextColor(getColor(R.color.nav_text_normal)); setBackgroundResource(R.drawable.bg_nav_normal) } }
        }
        txtSeries.apply {
            // The section label can never take focus or clicks and is always drawn as selected,
            // marking the current section.
            isFocusable = false; isClickable = false; isFocusableInTouchMode = false; isLongClickable = false
            setTextColor(getColor(R.color.nav_text_selected)); setBackgroundResource(R.drawable.bg_nav_selected)
        }
        setupSearchInput()
    }

    private fun setupLists() {
        setupCategoryList()
        setupSeriesGrid()
    }

    private fun animateFilterPanel(expand: Boolean) {
        val vertical = 0.10f
        val horizontal = 0.50f

        // The guideline moves between 50% and 10% of the layout: expanding goes from 0.50 to 0.10,
        // and collapsing goes from 0.10 to 0.50.
        val startVertical = if (expand) horizontal else vertical
        val endVertical = if (expand) vertical else horizontal

        val guideline = findViewById<Guideline>(R.id.guidelineCategories)
        val divider = findViewById<View>(R.id.layoutCategories)
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams

        // Each frame writes guidePercent and reassigns layoutParams, which makes the
        // ConstraintLayout lay out again.
        val animator = ValueAnimator.ofFloat(startVertical, endVertical).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                params.guidePercent = animation.animatedValue as Float
                guideline.layoutParams = params
            }
        }
        animator.start()

        // The category column dims to 30% opacity while expanded and returns to full opacity when
        // collapsed.
        if (expand) {
            divider.animate()
                .alpha(0.3f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .start()
        } else {
            divider.animate()
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    private fun setupFocusNavigation() {
        // Sets the D-pad map: home and the section label lead down to search, the category column
        // leads up to search and right to the grid, and the grid leads left to the categories.
        txtHome.nextFocusRightId = txtSeries.id; txtSeries.nextFocusLeftId = txtHome.id
        txtHome.nextFocusDownId = edtSearchSeries.id; txtSeries.nextFocusDownId = edtSearchSeries.id
        // The search field's up, down and right moves are handled by its key listener in
        // setupSearchInput.
        edtSearchSeries.nextFocusUpId = View.NO_ID
        edtSearchSeries.nextFocusDownId = View.NO_ID
        edtSearchSeries.nextFocusRightId = View.NO_ID

        recyclerCategory.nextFocusDownId = View.NO_ID
        recyclerCategory.nextFocusUpId = edtSearchSeries.id
        recyclerCategory.nextFocusRightId = recyclerSeries.id
        recyclerSeries.nextFocusUpId = View.NO_ID
        recyclerSeries.nextFocusLeftId = recyclerCategory.id
    }

    private fun readIntentFilter() {
        // Only an explicit true enables the filter; a missing extra or intent leaves it off.
        novelaFilterEnabled = intent?.getBooleanExtra(extraFilterNovelas, false) == true
        if (novelaFilterEnabled) {
            // Keywords are normalized the same way as category names, so the substring match
            // ignores case and accents.
            val names = NativeFilters.getNovelaKeywords(PanelService.getActivePanel(this))
                .map { normalizeText(it) }
                .filter { it.isNotEmpty() }
            novelaCategoryNames = names.distinct()
            // Without usable keywords the filter is turned off and all series are shown, with a
            // short notice.
            if (novelaCategoryNames.isEmpty()) {
                novelaFilterEnabled = false
                novelaCategoryNames = emptyList()
                Toast.makeText(this, "Filtro de novelas indisponível. Exibindo todas as séries.", Toast.LENGTH_SHORT).show()
            } else txtSeries.text = "Novelas"
        }
        // The ids are reset whenever the filter ends up off.
        if (!novelaFilterEnabled) { txtSeries.text = "Séries"; novelaCategoryIds = emptySet() }
    }

    private fun setupCategoryList() {
        // Clicking a row selects its category; the second callback supplies the count that each
        // row shows.
        categoryAdapter = CategoryAdapter({ category -> selectCategory(category) }, { id -> getCategoryCount(id) })
        val layoutManager = LinearLayoutManager(this).apply { isItemPrefetchEnabled = true; initialPrefetchItemCount = 5 }
        recyclerCategory.apply {
            this.layoutManager = layoutManager; adapter = categoryAdapter
            isFocusable = true; descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            setHasFixedSize(true); setItemViewCacheSize(10)
        }
    }

    private fun setupSearchInput() {
        // The handler and the shared runnable holder are handed to SearchTextWatcher together with
        // this activity.
        val handler = Handler(Looper.getMainLooper()); val pendingRunnable = Ref.ObjectRef<Runnable?>()
        edtSearchSeries.setOnFocusChangeListener { _, hasFocus ->
            updateSearchBackground(hasFocus)
            // Gaining focus enters search mode and expands the panel; losing focus only collapses
            // the panel and leaves search mode on.
            if (hasFocus) { enterSearchMode(); animateFilterPanel(true) } else { animateFilterPanel(false) }
        }
        // Search and done only hide the keyboard and consume the action; no query starts here.
        edtSearchSeries.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(edtSearchSeries.windowToken, 0); true
            } else false
        }
        edtSearchSeries.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                // Back always returns true, so it never leaves the screen from the field; the
                // first down event hides the keyboard, and further back events are ignored for 100
                // ms.
                KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> if (event.action == KeyEvent.ACTION_DOWN && !backKeyHandled) {
                    backKeyHandled = true
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(edtSearchSeries.windowToken, 0)
                    edtSearchSeries.postDelayed({ backKeyHandled = false }, 100); true
                } else true
                // D-pad up, down and right move focus to home, the category column and the grid.
                KeyEvent.KEYCODE_DPAD_UP -> if (event.action == KeyEvent.ACTION_DOWN) { txtHome.requestFocus(); true } else false
                KeyEvent.KEYCODE_DPAD_DOWN -> if (event.action == KeyEvent.ACTION_DOWN) { focusCategoryList(); true } else false
                KeyEvent.KEYCODE_DPAD_RIGHT -> if (event.action == KeyEvent.ACTION_DOWN) { focusSeriesList(); true } else false
                else -> false
            }
        }
        edtSearchSeries.addTextChangedListener(SearchTextWatcher(pendingRunnable, this, handler))
    }

    private fun filterSeriesByQuery(query: String) {
        // Queries shorter than 2 characters clear the grid instead of searching.
        if (query.isEmpty() || query.length < 2) {
            launchSafely("SeriesActivity") { ApplyEmptyFilterResultsAction(this@SeriesActivity).run() }
            return
        }
        // The previous search is cancelled so that its results cannot arrive after the new ones.
        searchJob?.cancel()
        searchJob = launchSafely("SeriesActivity", Dispatchers.IO) {
            try {
                // loadingMore is true while a search runs, and the finally block clears it on
                // every exit.
                loadingMore = true
                val currentAuth = databaseHelper.getSavedAuth()
                if (currentAuth != null) {
                    val searchResults = databaseHelper.searchSeries(currentAuth.username, query)
                    // ApplyFiltersAsyncTask switches to the main thread itself.
                    ApplyFiltersAsyncTask(this@SeriesActivity, searchResults).run()
                } else withContext(Dispatchers.Main) { clearSeriesDisplay() }
            } catch (e: Exception) {
                // On failure, or when no auth is saved, the grid is emptied.
                withContext(Dispatchers.Main) { clearSeriesDisplay() }
            } finally { loadingMore = false }
        }
    }

    private fun normalizeText(value: String): String {
        val lowercased = value.lowercase()
        // NFD splits accented letters into a base letter plus a combining mark, and the regex
        // removes the marks, so "Clássicas" becomes "classicas".
        val normalizedForm = java.text.Normalizer.normalize(lowercased, java.text.Normalizer.Form.NFD)
        return normalizedForm.replace(diacriticsRegex, "")
    }

    private fun matchesNovelaCategory(categoryName: String?): Boolean {
        if (categoryName.isNullOrBlank()) return false
        val normalized = normalizeText(categoryName)
        val names = novelaCategoryNames
        // Substring match: after normalization the keyword "novela" matches "Novelas Turcas".
        return if (names.isEmpty()) false else names.any { normalized.contains(it) }
    }

    /**
     * Only the "all" view in novela mode uses raw offsets and skips non-matching rows.
     */
    private fun isNovelaAllCategory(categoryId: String): Boolean = novelaFilterEnabled && categoryId == "all"

    /**
     * Favorite and recent prefs are stored separately for each active profile.
     */
    private fun getFavoritesPrefs(): SharedPreferences =
        getSharedPreferences("favorites_series_" + ProfileManager.getActiveProfileId(this), Context.MODE_PRIVATE)

    private fun getRecentPrefs(): SharedPreferences =
        getSharedPreferences("recent_series_" + ProfileManager.getActiveProfileId(this), Context.MODE_PRIVATE)

    /**
     * Returns an empty string when no auth is saved or the lookup throws.
     */
    private fun getCurrentUsername(): String { return try { val currentAuth = databaseHelper.getSavedAuth(); currentAuth?.username ?: "" } catch (e: Exception) { "" } }

    private fun migrateLegacyFavorites() {
        val prefs = getFavoritesPrefs()
        val legacy = prefs.getStringSet("favorite_series", emptySet()) ?: emptySet()
        // Favorites kept under the older string-set key are moved once; nothing happens without
        // legacy entries or a known user.
        if (legacy.isEmpty()) return
        val username = getCurrentUsername()
        if (username.isEmpty()) return
        launchSafely("SeriesActivity", Dispatchers.IO) {
            try {
                // The manager receives a lookup that turns ids into series from the database.
                favoriteManager.importMissingFavorites(username, legacy) { databaseHelper.getSeriesByIds(username, it) }
                // The legacy key is removed only after the import returns, so a failed import
                // leaves it in place for the next launch.
                prefs.edit().remove("favorite_series").apply()
                withContext(Dispatchers.Main, MigrateFavoritesContinuation(this@SeriesActivity, null).asBlock())
            } catch (e: Exception) { }
        }
    }

    private fun setupSeriesGrid() {
        // Callbacks in order: select, open details, schedule a preview, current username, open
        // info, and load more; the adapter also reads favoriteManager directly.
        seriesAdapter = SeriesAdapter(
            { selectSeries(it) }, { openSeriesDetails(it) }, { schedulePreview(it) },
            { getCurrentUsername() }, { openSeriesInfo(it) }, { loadMoreIfNeeded() },
            favoriteManager
        )
        // Four columns, with each item taking one span.
        val gridLayoutManager = GridLayoutManager(this, 4).apply {
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 32
            recycleChildrenOnDetach = true
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            }
        }
        recyclerSeries.apply {
            this.layoutManager = gridLayoutManager; adapter = seriesAdapter
            isFocusable = true; descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            setHasFixedSize(true); setItemViewCacheSize(20)
            // View type 0 keeps up to 30 recycled holders; with no item animator, replacing the
            // list does not animate.
            recycledViewPool.setMaxRecycledViews(0, 30); isNestedScrollingEnabled = false
            itemAnimator = null
        }
    }

    private fun filterNovelaCategories(extras: List<Category>): List<Category> {
        if (!novelaFilterEnabled) return extras
        val tokens = novelaCategoryNames
        // With no keywords, no categories are kept.
        if (tokens.isEmpty()) return emptyList()
        val matched = extras.filter { matchesNovelaCategory(it.categoryName) }
        // The matched ids become the set that filterNovelaSeries checks; categories without an id
        // are left out of it.
        novelaCategoryIds = matched.mapNotNull { it.categoryId }.toSet()
        return matched
    }

    internal fun filterNovelaSeries(streams: List<SeriesStream>): List<SeriesStream> {
        if (!novelaFilterEnabled) return streams
        val ids = novelaCategoryIds
        // An empty id set lets nothing through.
        if (ids.isEmpty()) return emptyList()
        return streams.filter { stream ->
            val primaryId = stream.categoryId?.trim()
            // The trimmed primary id is checked first, then each secondary id as a string. With
            // ids {"12"}, a stream whose categoryId is " 12 " passes, and one with categoryId "5"
            // and categoryIds [5, 12] passes on the second check.
            if (!primaryId.isNullOrEmpty() && primaryId in ids) return@filter true
            val catIds = stream.categoryIds
            if (catIds.isNullOrEmpty()) return@filter false
            catIds.any { it.toString() in ids }
        }
    }

    internal fun sortSeries(streams: List<SeriesStream>): List<SeriesStream> {
        if (streams.isEmpty()) return streams
        // The default locale is read on each call and used to lowercase titles.
        val locale = Locale.getDefault()
        // "all" ignores the saved mode and puts the newest year first; a missing or non-numeric
        // year counts as 0 and goes after positive years, and ties are ordered by title. Years
        // "2021", null and "2019" sort as 2021, 2019, null.
        if (selectedCategoryId == "all") {
            return streams.sortedWith(
                TitleThenComparator(compareByDescending<SeriesStream> { it.year?.toIntOrNull() ?: 0 }, locale)
            )
        }
        return when (SortPreferences.getSortMode(this)) {
            SortPreferences.SortMode.ALPHABETICAL -> streams.sortedWith(TitleLocaleComparator(locale))
            // Newest last_modified first, then title.
            SortPreferences.SortMode.DEFAULT -> streams.sortedWith(
                TitleThenComparator(LastModifiedDescComparator(), locale)
            )
        }
    }

    internal fun selectCategory(category: Category) {
        // Leaves search first, clearing the text without restoring the old category, because a new
        // one is being chosen.
        if (searchActive) exitSearchMode(clearText = true, restoreCategory = false)
        // selectedCategoryId changes before any loading starts, so a loadMoreSeries loop for the
        // previous category stops at its next check.
        selectedCategoryId = category.categoryId
        categoryAdapter.setSelectedCategory(category.categoryId)

        setLoading(false)
        // Empties the grid and resets the paging counters, so the new category starts at offset 0.
        clearSeriesDisplay()

        val categoryId = category.categoryId
        launchSafely("SeriesActivity", Dispatchers.IO) {
            loadCategorySelection(categoryId, this@SeriesActivity, category)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        progressLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        txtLoading.visibility = if (isLoading) View.VISIBLE else View.GONE

        // The grid is dimmed to 40% opacity while loading.
        val alpha = if (isLoading) 0.4f else 1.0f
        recyclerSeries.alpha = alpha
    }

    private fun openSeriesInfo(stream: SeriesStream) {
        val intent = Intent(this, SeriesInfoActivity::class.java)
        // The whole stream is passed as JSON under extra_series_json.
        intent.putExtra("extra_series_json", Gson().toJson(stream))
        startActivity(intent)
    }

    private fun openSeriesDetails(stream: SeriesStream) { openSeriesInfo(stream) }

    private fun selectSeries(stream: SeriesStream) {
        val clickedIndex = displayedSeries.indexOfFirst { it.seriesId == stream.seriesId }
        val selectedIndex = seriesAdapter.getSelectedPosition()
        // A second click on the already selected item opens its info screen, while a first click
        // only selects it and shows its details. indexOfFirst gives -1 when the item is not in
        // displayedSeries, which equals NO_POSITION, so that case never opens the info screen.
        if (selectedIndex == clickedIndex && selectedIndex != RecyclerView.NO_POSITION) {
            openSeriesInfo(stream)
        } else {
            seriesAdapter.setSelectedPosition(clickedIndex)
            showSeriesDetails(stream)
        }
    }

    internal fun showSeriesDetails(stream: SeriesStream) {
        // Returns early when the activity is finishing or destroyed, so no views are touched after
        // that.
        if (isFinishing || isDestroyed) return
        selectedSeries = stream
        // The texts start invisible and fade in after the backdrop loads or fails, or right away
        // when there is no backdrop.
        listOf(txtSeriesName, txtSeriesGenre, txtSeriesYear, txtSeriesRating, txtSeriesDescription).forEach { it.alpha = 0f }
        txtSeriesName.text = stream.title ?: stream.name
        txtSeriesGenre.text = if (stream.genre.isNullOrEmpty()) "" else "${stream.genre} •"
        txtSeriesYear.text = stream.year ?: ""
        val ratingValue = stream.rating?.toDoubleOrNull()
        // "7.456" shows as "★ 7.5", while zero, negative or unparsable ratings show nothing; the
        // format uses the default locale, so the decimal separator follows it.
        txtSeriesRating.text = if (ratingValue == null || ratingValue <= 0.0) "" else "★ " + "%.1f".format(ratingValue)
        txtSeriesDescription.text = stream.plot ?: ""
        val backdropPath = stream.backdropPath
        // Only the first backdrop path is loaded.
        if (!backdropPath.isNullOrEmpty()) loadBackdrop(backdropPath[0]) else { hideBackdropAnimated(); animateSeriesInfo() }
    }

    private fun schedulePreview(stream: SeriesStream) {
        // Each call cancels the previous pending preview, so only the last stream scheduled within
        // one second is shown.
        pendingPreviewRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingPreviewStream = stream
        val runnable = Runnable { previewIfCurrent(stream) }
        pendingPreviewRunnable = runnable
        mainHandler.postDelayed(runnable, previewDelayMillis)
    }

    private fun previewIfCurrent(stream: SeriesStream) {
        // The preview is shown only if no newer stream was scheduled since; the check uses equals.
        if (pendingPreviewStream != stream) return
        showSeriesDetails(stream)
    }

    private fun animateSeriesInfo() {
        val views = listOf(txtSeriesName, txtSeriesGenre, txtSeriesYear, txtSeriesRating, txtSeriesDescription)
        views.forEach { it.animate().alpha(1f).setDuration(500).setInterpolator(DecelerateInterpolator()).start() }
    }

    private fun loadBackdrop(url: String) {
        if (isFinishing || isDestroyed) return
        // The old image is removed and hidden before the new load, so the previous series' picture
        // does not stay visible while it loads.
        imgSeriesBackdrop.alpha = 0f
        imgSeriesBackdrop.setImageDrawable(null)

        Glide.with(this)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    imgSeriesBackdrop.setImageDrawable(resource)
                    // The backdrop fades to 60% opacity and the bottom gradient to full opacity
                    // over 500 ms, and then the texts fade in.
                    imgSeriesBackdrop.animate().alpha(0.6f).setDuration(500).setInterpolator(DecelerateInterpolator()).start()
                    gradientBottomOverlaySeries.animate().alpha(1.0f).setDuration(500).setInterpolator(DecelerateInterpolator()).start()
                    animateSeriesInfo()
                }

                // On failure the texts still fade in, without a backdrop.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    imgSeriesBackdrop.setImageDrawable(null)
                    imgSeriesBackdrop.alpha = 0f
                    animateSeriesInfo()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun hideBackdropAnimated() {
        // The image is cleared only after the 200 ms fade ends.
        imgSeriesBackdrop.animate().alpha(0f).setDuration(200).withEndAction { resetBackdrop() }.start()
        gradientBottomOverlaySeries.animate().alpha(0f).setDuration(200).start()
    }

    internal fun resetBackdrop() { imgSeriesBackdrop.setImageDrawable(null); imgSeriesBackdrop.alpha = 0f }

    companion object {
        /**
         * Intent extra read by readIntentFilter; a value of true turns on the novela view.
         */
        const val extraFilterNovelas = "extra_filter_novelas"

        /**
         * These companion functions let the helpers reach private members such as setLoading and
         * updateCategoryCounts.
         */
        internal fun updateSeriesList(activity: SeriesActivity, streams: List<SeriesStream>) { activity.displayedSeries = streams }
        internal fun updateCategoryCountsFromUi(activity: SeriesActivity, refreshAdapter: Boolean) = activity.updateCategoryCounts(refreshAdapter)
        internal fun setLoadingVisible(activity: SeriesActivity, visible: Boolean) = activity.setLoading(visible)
        internal fun setLoadingMore(activity: SeriesActivity, loading: Boolean) { activity.loadingData = loading }
    }

    // The names the screen's helpers (the actions above, CategorySelectLoader, LoadDataUpdate,
    // SearchTextWatcher...) use for the members above.
    internal var seriesItems by this::displayedSeries
    /**
     * Both aliases are delegated to displayedSeries, so writing either one replaces the grid's
     * list.
     */
    internal var filteredSeriesList by this::displayedSeries
    /**
     * seriesCache is the same map as categoryCounts.
     */
    internal val seriesCache get() = categoryCounts
    internal var currentLoadingState = LoadingState.IDLE
    private var countsLoading = false
    internal fun categoryCounts() = categoryCounts
    internal fun setProgressVisible(visible: Boolean) = setLoading(visible)
    internal fun updateCategoryCountsFromUi(refreshAdapter: Boolean) = updateCategoryCounts(refreshAdapter)
    internal fun filterSeries(streams: List<SeriesStream>) = filterNovelaSeries(streams)
    internal fun countSeriesInCategory(username: String, categoryId: String) = getCategoryCountFor(username, categoryId)
    internal fun currentUsername() = getCurrentUsername()
    internal fun loadedCount() = loadedCount
    fun setLoadedCount(count: Int) { loadedCount = count }
    fun setTotalCount(count: Int) { totalCount = count }
    fun setCurrentOffset(offset: Int) { rawOffset = offset }
    /**
     * Despite their names, these write the paging counters: setCountFilteredToTV sets loadedCount
     * and setCountSeriesToTV sets totalCount.
     */
    internal fun setCountFilteredToTV(count: Int) = setLoadedCount(count)
    internal fun setCountSeriesToTV(count: Int) = setTotalCount(count)
    internal fun setCountsLoading(loading: Boolean) { countsLoading = loading }
    internal fun onAllSeriesLoaded() = focusCategoryList()
    internal fun searchJob() = searchJob
    /**
     * True when search mode is off.
     */
    internal fun shouldSkipSearch() = !searchActive
    internal fun performSearch(query: String) = filterSeriesByQuery(query)
    internal fun showSearchLoading() = enterSearchMode()
    internal fun resetSearch(clearText: Boolean, restoreCategory: Boolean) = exitSearchMode(clearText, restoreCategory)
    internal fun setSearchFocused(isFocused: Boolean) = updateSearchBackground(isFocused)

    /** The grid shows once there are categories to pick from. */
    internal fun updateSeriesVisibility() {
        recyclerSeries.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Shows the first page that loadCategorySelection read for [selected]; the paged categories come
     * in the sort order, the special lists in their own.
     */
    internal suspend fun showCategorySeries(selected: String, streams: List<SeriesStream>, category: Category, cacheUsername: String?) {
        // Favorites keep their title order, recent keeps its stored recency order, and recently
        // added keeps the order it was read in; all other categories are sorted here.
        val ordered = if (selected == "favorites" || selected == "recent" || selected == "recently_added") streams else sortSeries(streams)
        // The username is wrapped in a Ref holder because the continuation takes it in that form.
        val usernameRef = Ref.ObjectRef<String>().apply { element = cacheUsername }
        withContext(Dispatchers.Main, CategorySelectContinuation(this, selected, ordered, category, usernameRef, null).asBlock())
    }

    internal suspend fun showCategoryLoadError() {
        withContext(Dispatchers.Main, CategorySelectDoneContinuation(this, null).asBlock())
        Toast.makeText(this, "Erro ao carregar séries", Toast.LENGTH_SHORT).show()
    }

    /** The helpers' coroutine bodies are SuspendLambdas: they run as withContext blocks. */
    @Suppress("UNCHECKED_CAST")
    private fun Function2<CoroutineScope, Continuation<Unit>, Any?>.asBlock() = this as suspend CoroutineScope.() -> Any?

    private fun initDatabase() { databaseHelper = DatabaseHelper.getInstance(this) }
    private fun initMovieService() { movieDetailsService = MovieDetailsService(this) }
    private fun bindViews() {
        txtHome = findViewById(R.id.txtHome); txtSeries = findViewById(R.id.txtSeries)
        recyclerCategory = findViewById(R.id.recyclerCategory); recyclerSeries = findViewById(R.id.recyclerSeries)
        edtSearchSeries = findViewById(R.id.edtSearchSeries)
        progressLoading = findViewById(R.id.progressLoading); txtLoading = findViewById(R.id.txtLoading)
        imgSeriesBackdrop = findViewById(R.id.imgSeriesBackdrop); gradientBottomOverlaySeries = findViewById(R.id.gradientBottomOverlaySeries)
        txtSeriesName = findViewById(R.id.txtSeriesName); txtSeriesGenre = findViewById(R.id.txtSeriesGenre)
        txtSeriesYear = findViewById(R.id.txtSeriesYear); txtSeriesRating = findViewById(R.id.txtSeriesRating)
        txtSeriesDescription = findViewById(R.id.txtSeriesDescription)
        // The backdrop and gradient start empty and transparent, ready to fade in when details are
        // shown.
        imgSeriesBackdrop.setImageDrawable(null); gradientBottomOverlaySeries.alpha = 0f
        // Default labels; readIntentFilter may then change the section label to the novela title.
        txtHome.text = "Home"; txtSeries.text = "Séries"
    }
}
