/*
 * Fetches and caches movie and episode metadata from two sources: a panel server's get_vod_info
 * endpoint and the TMDB REST API. getMovieInfo drives the main path. It calls getVodInfo for the
 * panel record, then calls getTmdbMovieDetails for a backdrop when that record has a positive
 * tmdbId, and merges both into a MovieInfo. Results sit in four in-memory maps as timestamped
 * CacheEntry values for five minutes, pruned by evictExpiredEntries and capped at 100 entries
 * each. TMDB requests take their key from resolveApiKey, which reads the panel database and caches
 * the key for the same period; clearCaches resets all of this state.
 */
package com.fenriren.zyon.services

import android.content.Context
import android.util.Log
import com.fenriren.zyon.models.TmdbMovieDetails
import com.fenriren.zyon.network.PlayerApiClient
import com.fenriren.zyon.network.ServiceClients
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.DatabaseHelper
import unnamed.NetworkSetup
import java.util.Objects
import java.util.concurrent.TimeUnit

class MovieDetailsService(private val context: Context) {

    companion object {
        // TMDB's API and image hosts; settings point them elsewhere (the stand-in servers set both).
        private val BASE_URL = System.getProperty("zyon.tmdb.base", "https://api.themoviedb.org/3/")
        private val IMAGE_BASE_URL = System.getProperty("zyon.tmdb.image", "https://image.tmdb.org/t/p/")
        /**
         * Applied separately to the connect, read and write phases, so one request can run longer
         * than 30 seconds in total.
         */
        private const val TIMEOUT_SECONDS = 30L
        private const val DEFAULT_API_KEY = "YOUR_TMDB_API_KEY"
        /**
         * 300000 ms is five minutes; every cache map and the API key cache use this one TTL.
         */
        private const val CACHE_TTL_MS = 300000L
        /**
         * A per-map limit that only evictExpiredEntries enforces, so a map can briefly hold 101
         * entries after a write that follows an eviction.
         */
        private const val MAX_CACHE_ENTRIES = 100
        private const val TAG = "MovieDetailsService"
    }

    /**
     * Null forces the next resolveApiKey call to read the database; clearCaches puts it back to
     * null.
     */
    private var apiKeyCache: String? = null
    private var apiKeyCachedAt: Long = 0L
    private val apiKeyCacheDuration: Long = CACHE_TTL_MS

    /**
     * vodInfoCache and movieInfoCache use server_username_vodId string keys but live in separate
     * maps, so the same key never collides between them.
     */
    private val vodInfoCache = mutableMapOf<String, CacheEntry<com.fenriren.zyon.models.VodInfoResponse>>()
    private val movieInfoCache = mutableMapOf<String, CacheEntry<MovieInfo>>()
    /**
     * Keyed by TMDB id and storing only the backdrop path, not the whole response; a null value
     * records an empty response body.
     */
    private val tmdbMovieCache = mutableMapOf<Int, CacheEntry<String?>>()
    /**
     * Shared by both episode lookups; the "tv" and "episodeId" key prefixes from joinKeyParts keep
     * their entries apart.
     */
    private val tmdbEpisodeCache = mutableMapOf<String, CacheEntry<com.fenriren.zyon.models.TmdbEpisodeDetails?>>()

    private val httpClient: OkHttpClient
    private val jsonParser: Gson

    data class MovieInfo(
        val name: String,
        val plot: String,
        val rating: Double?,
        val releaseDate: String?,
        val backdropPath: String?,
        val genre: String?,
        val cast: String?,
        val director: String?
    )

    /**
     * timestamp is System.currentTimeMillis() at insertion, and entries older than CACHE_TTL_MS
     * count as stale.
     */
    data class CacheEntry<T>(
        val data: T,
        val timestamp: Long
    )

    init {
        NetworkSetup.install(context)

        httpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
        /**
         * This Gson instance performs every typed deserialization in the class.
         */
        jsonParser = ServiceClients.instance.panelClient
    }

    /**
     * Implemented through JNI; getVodInfo hands the returned URL straight to
     * PlayerApiClient.fetchRaw.
     */
    private external fun nativeBuildVodInfoUrl(server: String, username: String, password: String, vodId: String): String

    /**
     * Returns the TMDB key from the panel database, falling back to DEFAULT_API_KEY. Every
     * outcome, including the fallback, is cached for CACHE_TTL_MS, so a missing key is not retried
     * until five minutes pass or clearCaches runs.
     */
    private fun resolveApiKey(): String {
        val now = System.currentTimeMillis()
        val cached = apiKeyCache
        if (cached != null && (now - apiKeyCachedAt) < apiKeyCacheDuration) return cached

        var db: DatabaseHelper? = null
        return try {
            // A new DatabaseHelper is opened for each lookup and closed in finally. A failure
            // while closing is swallowed so it cannot replace the value being returned.
            db = DatabaseHelper.create(context)
            val panelService = PanelService(context, db)
            val fromDb = panelService.getTmdbApiKey()
            if (!fromDb.isNullOrEmpty()) {
                apiKeyCache = fromDb
                apiKeyCachedAt = now
                fromDb
            } else {
                apiKeyCache = DEFAULT_API_KEY
                apiKeyCachedAt = now
                DEFAULT_API_KEY
            }
        } catch (e: Exception) {
            apiKeyCache = DEFAULT_API_KEY
            apiKeyCachedAt = now
            DEFAULT_API_KEY
        } finally {
            try { db?.close() } catch (e: Exception) { e.message }
        }
    }

    /**
     * For example, server "s1", user "u" and vodId 7 give "s1_u_7". composeVodKey builds the same
     * text from a String id.
     */
    private fun composeMovieKey(server: String, username: String, vodId: Int): String {
        return "${server}_${username}_${vodId}"
    }

    private fun composeVodKey(server: String, username: String, vodId: String): String {
        return "${server}_${username}_${vodId}"
    }

    /**
     * Nulls become the text "null", so ("tv", 42, 1, 3) gives "tv:42:1:3" and ("episodeId", null)
     * gives "episodeId:null".
     */
    private fun joinKeyParts(vararg parts: Any?): String {
        return parts.asSequence().map { it?.toString() ?: "null" }.joinToString(":")
    }

    /**
     * Returns the first parenthesised four-digit group, so "Dune (2021)" gives "2021". A title
     * with no such group gives null.
     */
    fun extractYear(title: String): String? {
        val yearPattern = "\\((\\d{4})\\)".toRegex()
        val matchResult = yearPattern.find(title)
        return matchResult?.groupValues?.get(1)
    }

    /**
     * "Dune (2021) [HD]" loses "(2021)" and "[HD]" and is trimmed to "Dune". A bracket with a
     * space, such as "[4K HDR]", is not matched by \w+ and stays.
     */
    fun cleanTitle(title: String): String {
        return title
            .replace("\\(\\d{4}\\)".toRegex(), "")
            .replace("\\[\\w+\\]".toRegex(), "")
            .trim()
    }

    /**
     * Runs in two passes. The first drops entries past the TTL from each map. The second trims any
     * map still over MAX_CACHE_ENTRIES by deleting its oldest timestamps, so a map with 103 fresh
     * entries loses its 3 oldest.
     */
    private fun evictExpiredEntries() {
        val now = System.currentTimeMillis()
        vodInfoCache.entries.removeAll { now - it.value.timestamp > CACHE_TTL_MS }
        movieInfoCache.entries.removeAll { now - it.value.timestamp > CACHE_TTL_MS }
        tmdbMovieCache.entries.removeAll { now - it.value.timestamp > CACHE_TTL_MS }
        tmdbEpisodeCache.entries.removeAll { now - it.value.timestamp > CACHE_TTL_MS }

        if (vodInfoCache.size > MAX_CACHE_ENTRIES) {
            vodInfoCache.entries.sortedBy { it.value.timestamp }.take(vodInfoCache.size - MAX_CACHE_ENTRIES).forEach { vodInfoCache.remove(it.key) }
        }
        if (movieInfoCache.size > MAX_CACHE_ENTRIES) {
            movieInfoCache.entries.sortedBy { it.value.timestamp }.take(movieInfoCache.size - MAX_CACHE_ENTRIES).forEach { movieInfoCache.remove(it.key) }
        }
        if (tmdbMovieCache.size > MAX_CACHE_ENTRIES) {
            tmdbMovieCache.entries.sortedBy { it.value.timestamp }.take(tmdbMovieCache.size - MAX_CACHE_ENTRIES).forEach { tmdbMovieCache.remove(it.key) }
        }
        if (tmdbEpisodeCache.size > MAX_CACHE_ENTRIES) {
            tmdbEpisodeCache.entries.sortedBy { it.value.timestamp }.take(tmdbEpisodeCache.size - MAX_CACHE_ENTRIES).forEach { tmdbEpisodeCache.remove(it.key) }
        }
    }

    /**
     * Any exception gives null and caches nothing. The result is cached only once a MovieInfo has
     * been fully built.
     */
    suspend fun getMovieInfo(server: String, username: String, password: String, vodId: Int): MovieInfo? = withContext(Dispatchers.IO) {
        try {
            evictExpiredEntries()

            val cacheKey = composeMovieKey(server, username, vodId)
            val cached = movieInfoCache[cacheKey]

            if (cached != null) {
                val now = System.currentTimeMillis()
                // Eviction has just run, so this check rarely fires; it still guards against an
                // entry going stale in the few milliseconds since.
                if ((now - cached.timestamp) > CACHE_TTL_MS) {
                    movieInfoCache.remove(cacheKey)
                } else {
                    return@withContext cached.data
                }
            }

            val vodInfoResponse = getVodInfo(server, username, password, vodId.toString())
            // A missing response or info object gives null, and nothing is stored in
            // movieInfoCache.
            val vodInfo = vodInfoResponse?.info ?: return@withContext null

            vodInfo.plot?.take(100)
            vodInfo.description?.take(100)
            vodInfo.tmdbId

            // A positive tmdbId always chooses TMDB. If TMDB has no backdrop, buildImageUrl
            // returns null and the VOD's own backdropPath is not used as a fallback.
            val backdropUrl = when {
                vodInfo.tmdbId != null && vodInfo.tmdbId > 0 -> {
                    val tmdbMovie = getTmdbMovieDetails(vodInfo.tmdbId)
                    buildImageUrl(tmdbMovie?.backdropPath).also {
                        Log.d(TAG, "Backdrop URL obtida do TMDB: $it")
                    }
                }
                // Takes the first element of the VOD backdrop list as it stands, without prefixing
                // IMAGE_BASE_URL.
                vodInfo.backdropPath != null -> {
                    vodInfo.backdropPath.firstOrNull().also {
                        Log.d(TAG, "Usando backdrop do VOD: $it")
                    }
                }
                else -> null
            }

            // Prefers plot, then description, then a fixed Portuguese placeholder text, so plot is
            // never null.
            val plotValue = vodInfo.plot ?: vodInfo.description ?: "Descrição não disponível"

            plotValue.take(100)

            // releaseDate holds only the year pulled from the name, and cast falls back to the
            // actors field.
            val movieInfo = MovieInfo(
                name = vodInfo.name ?: "Título não disponível",
                plot = plotValue,
                rating = vodInfo.rating,
                releaseDate = extractYear(vodInfo.name ?: ""),
                backdropPath = backdropUrl,
                genre = vodInfo.genre,
                cast = vodInfo.cast ?: vodInfo.actors,
                director = vodInfo.director
            )

            movieInfoCache[cacheKey] = CacheEntry(movieInfo, System.currentTimeMillis())

            movieInfo.name
            movieInfo.plot.take(100)
            movieInfo.backdropPath

            return@withContext movieInfo
        } catch (e: Exception) {
            return@withContext null
        }
    }

    /**
     * Cache hits are checked without calling evictExpiredEntries. A failed HTTP status or an
     * exception gives null and leaves nothing cached.
     */
    suspend fun getTmdbMovieDetails(tmdbId: Int): TmdbMovieDetails? = withContext(Dispatchers.IO) {
        val cached = tmdbMovieCache[tmdbId]
        if (cached != null) {
            val now = System.currentTimeMillis()
            if ((now - cached.timestamp) <= CACHE_TTL_MS) {
                val bp = cached.data
                // The cache keeps only the path, so a hit returns a rebuilt TmdbMovieDetails with
                // only tmdbId and that path set and every other field null. A cached null returns
                // null.
                return@withContext bp?.let {
                    TmdbMovieDetails(
                        tmdbId, null, null, null, null, null, null, it, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null
                    )
                }
            } else {
                tmdbMovieCache.remove(tmdbId)
            }
        }

        val currentApiKey = resolveApiKey()
        // Requests Brazilian Portuguese text; the key goes into the query string.
        val url = "${BASE_URL}movie/$tmdbId?api_key=$currentApiKey&language=pt-BR"

        return@withContext try {
            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val responseBody = response.body?.string()
                    responseBody?.take(200)

                    // An empty body is cached as null, so calls for this id return null without
                    // any network request for the next five minutes.
                    if (responseBody.isNullOrEmpty()) {
                        tmdbMovieCache[tmdbId] = CacheEntry(null, System.currentTimeMillis())
                        return@withContext null
                    }

                    val details = jsonParser.fromJson(responseBody, TmdbMovieDetails::class.java)
                    details?.backdropPath
                    // Only the backdrop path is stored, yet the full parsed details are returned
                    // on this miss.
                    tmdbMovieCache[tmdbId] = CacheEntry(details?.backdropPath, System.currentTimeMillis())
                    return@use details
                } else {
                    response.body?.string()
                    return@withContext null
                }
            }
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * Returns the cached or freshly parsed panel response. A null or empty body, malformed JSON or
     * any exception gives null and caches nothing.
     */
    suspend fun getVodInfo(server: String, username: String, password: String, vodId: String): com.fenriren.zyon.models.VodInfoResponse? = withContext(Dispatchers.IO) {
        evictExpiredEntries()
        val cacheKey = composeVodKey(server, username, vodId)

        val cached = vodInfoCache[cacheKey]
        if (cached != null) {
            val now = System.currentTimeMillis()
            if ((now - cached.timestamp) > CACHE_TTL_MS) {
                vodInfoCache.remove(cacheKey)
            } else {
                return@withContext cached.data
            }
        }

        try {
            // Credentials travel inside the native-built URL, and the cache key uses server and
            // username but not password.
            val url = nativeBuildVodInfoUrl(server, username, password, vodId)

            val responseBody = PlayerApiClient.fetchRaw(
                "get_vod_info", url, PlayerApiClient.ServiceType.CONTENT,
                useReferer = true
            )
            // An empty body is not cached, so the next call retries the request.
            if (responseBody.isNullOrEmpty()) {
                return@withContext null
            }

            try {
                // A parse error here returns null before Gson runs. A valid JSON value that is not
                // an object falls through to Gson.
                val jsonElement = JsonParser.parseString(responseBody)
                if (jsonElement.isJsonObject) {
                    val jsonObject = jsonElement.asJsonObject
                    jsonObject.keySet().toString()

                    if (jsonObject.has("info")) {
                        val infoElement = jsonObject.get("info")
                        if (infoElement.isJsonObject) {
                            val infoObject = infoElement.asJsonObject
                            infoObject.keySet().toString()

                            if (infoObject.has("plot") && infoObject.get("plot").isJsonPrimitive) {
                                // Only a plot that is a JSON primitive is read; a null or
                                // non-primitive plot is skipped here.
                                val plotValue = infoObject.get("plot").asString
                                if (plotValue != null) {
                                    plotValue.take(100)
                                }
                            }

                            if (infoObject.has("tmdb_id")) {
                                val tmdbIdValue = infoObject.get("tmdb_id")
                                Objects.toString(tmdbIdValue)
                            }
                        }
                    } else {
                        // Only logged; Gson still parses the body, and the resulting info will be
                        // null.
                        Log.w(TAG, "Campo 'info' n?o encontrado no JSON")
                    }
                }
            } catch (e: Exception) {
                e.message
                return@withContext null
            }

            // Only a non-null parse result is cached. getMovieInfo treats a null info as no movie.
            val vodInfoResponse = jsonParser.fromJson(responseBody, com.fenriren.zyon.models.VodInfoResponse::class.java)

            vodInfoResponse?.let { response ->
                vodInfoCache[cacheKey] = CacheEntry(response, System.currentTimeMillis())
                response.info?.name
                response.info?.rating
            }

            vodInfoResponse
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * A stale entry is left in place here and overwritten after a successful fetch. A blank body
     * or non-success status gives null and caches nothing.
     */
    suspend fun getTmdbEpisodeDetails(seriesId: Long, seasonNumber: Int, episodeNumber: Int): com.fenriren.zyon.models.TmdbEpisodeDetails? = withContext(Dispatchers.IO) {
        evictExpiredEntries()
        val cacheKey = joinKeyParts("tv", seriesId, seasonNumber, episodeNumber)

        val cached = tmdbEpisodeCache[cacheKey]
        val now = System.currentTimeMillis()

        // TTL is inclusive here (<=), matching getTmdbMovieDetails, while the VOD and movie checks
        // drop an entry only once the age exceeds the TTL.
        if (cached != null && (now - cached.timestamp) <= CACHE_TTL_MS) {
            return@withContext cached.data
        }

        val currentApiKey = resolveApiKey()
        val url = "${BASE_URL}tv/$seriesId/season/$seasonNumber/episode/$episodeNumber?api_key=$currentApiKey&language=pt-BR"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        return@withContext try {
            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val responseBody = response.body?.string()

                    if (!responseBody.isNullOrBlank()) {
                        val details = jsonParser.fromJson(responseBody, com.fenriren.zyon.models.TmdbEpisodeDetails::class.java)
                        // Whatever Gson returns, even null, is cached under this key.
                        tmdbEpisodeCache[cacheKey] = CacheEntry(details, System.currentTimeMillis())
                        details
                    } else {
                        null
                    }
                } else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Follows the same cache and fetch rules as getTmdbEpisodeDetails but requests TMDB's
     * tv/episode/{id} path.
     */
    suspend fun getTmdbEpisodeDetailsByEpisodeId(episodeId: Long): com.fenriren.zyon.models.TmdbEpisodeDetails? = withContext(Dispatchers.IO) {
        evictExpiredEntries()
        // The "episodeId" prefix keeps these keys apart from the "tv" keys in the shared map, for
        // example "episodeId:9001".
        val cacheKey = joinKeyParts("episodeId", episodeId)

        val cached = tmdbEpisodeCache[cacheKey]
        val now = System.currentTimeMillis()

        if (cached != null && (now - cached.timestamp) <= CACHE_TTL_MS) {
            return@withContext cached.data
        }

        val currentApiKey = resolveApiKey()
        val url = "${BASE_URL}tv/episode/$episodeId?api_key=$currentApiKey&language=pt-BR"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        return@withContext try {
            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val responseBody = response.body?.string()

                    if (!responseBody.isNullOrBlank()) {
                        val details = jsonParser.fromJson(responseBody, com.fenriren.zyon.models.TmdbEpisodeDetails::class.java)
                        tmdbEpisodeCache[cacheKey] = CacheEntry(details, System.currentTimeMillis())
                        details
                    } else {
                        null
                    }
                } else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Empties all four maps and forgets the API key, so the next TMDB call reads the database
     * again.
     */
    fun clearCaches() {
        try {
            vodInfoCache.clear()
            movieInfoCache.clear()
            tmdbMovieCache.clear()
            tmdbEpisodeCache.clear()

            apiKeyCache = null
            apiKeyCachedAt = 0L
        } catch (e: Exception) {}
    }

    /**
     * A null or empty path gives null. Otherwise "/abc.jpg" with the default size becomes
     * IMAGE_BASE_URL + "w1280/abc.jpg", so the path must start with a slash.
     */
    fun buildImageUrl(path: String?, size: String = "w1280"): String? {
        return if (!path.isNullOrEmpty()) "$IMAGE_BASE_URL$size$path" else null
    }
}
