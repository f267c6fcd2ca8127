/*
 * A per-user SQLite cache behind one shared helper. getInstance hands every screen the same
 * instance, and create gives a separate one that the caller closes. The writers (saveStreams,
 * saveCategories, saveEpisodes) store the panel's JSON next to a few lookup columns: ids,
 * comma-wrapped category ids, lowercased search text and an added time. The readers filter on
 * those columns and turn the stored JSON back into models with Gson. The categories table doubles
 * as the sync log: saveCategories and saveStreams set its two time columns, and the last-update
 * and hasCachedData checks read them. Portal, stream and episode replacements each run in one
 * transaction, so a failing insert also rolls back the delete before it.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.fenriren.zyon.models.Category
import com.fenriren.zyon.models.KidsContentItem
import com.fenriren.zyon.models.KidsContentPage
import com.fenriren.zyon.models.KidsContentType
import com.fenriren.zyon.models.LiveStream
import com.fenriren.zyon.models.Portal
import com.fenriren.zyon.models.SavedAuth
import com.fenriren.zyon.models.SeriesEpisode
import com.fenriren.zyon.models.SeriesStream
import com.fenriren.zyon.models.VodStream
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Locale

/**
 * The app's SQLite cache: saved accounts (one of them selected), the panel's portals, and per
 * user and type ("live", "vod", "series") the categories and streams of the last sync with their
 * update times, plus the episodes of opened series. Streams keep the panel's JSON, read back
 * through the models' flexible readers.
 */
class DatabaseHelper private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DB_NAME, null, DB_VERSION) {

    /**
     * Holds the one shared helper and the two ways to obtain one.
     */
    companion object {
        private const val DB_NAME = "zyon.db"
        private const val DB_VERSION = 1
        /**
         * The most ids that byIds binds in one IN query. For example, 1200 ids become three
         * queries of 500, 500 and 200.
         */
        private const val MAX_ARGS = 500

        /**
         * Gives Java callers the companion object as a static field.
         */
        @JvmField
        val COMPANION = this

        @Volatile
        private var instance: DatabaseHelper? = null

        /** The helper every screen of the application shares. */
        @JvmStatic
        fun getInstance(context: Context): DatabaseHelper = synchronized(this) {
            // The cached helper is reused only while it was built for the same application
            // context; otherwise a new one is built and stored.
            instance?.takeIf { it.appContext === context.applicationContext }
                ?: DatabaseHelper(context).also { instance = it }
        }

        /** A helper of its own, for a caller that closes it after use. */
        @JvmStatic
        fun create(context: Context): DatabaseHelper = DatabaseHelper(context)
    }

    /**
     * Kept only so getInstance can compare application contexts by identity.
     */
    private val appContext: Context = context.applicationContext
    /**
     * One Gson instance reads and writes every stored JSON value.
     */
    private val gson = Gson()

    override fun onCreate(db: SQLiteDatabase) {
        // The unique pair (username, server_url) is the key that saveAuth matches on, and
        // insertOrThrow fails on it.
        db.execSQL(
            "CREATE TABLE accounts (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT NOT NULL, " +
                "password TEXT NOT NULL, server_url TEXT NOT NULL, message TEXT, status TEXT, exp_date TEXT, " +
                "is_last_selected INTEGER NOT NULL DEFAULT 0, created_at INTEGER NOT NULL, portal_id TEXT, " +
                "UNIQUE (username, server_url))"
        )
        db.execSQL(
            "CREATE TABLE portals (id INTEGER PRIMARY KEY AUTOINCREMENT, panel_id TEXT NOT NULL UNIQUE, " +
                "name TEXT NOT NULL, url TEXT NOT NULL, last_updated INTEGER NOT NULL)"
        )
        // There is one row per user and type. A time column of 0 means never synced.
        db.execSQL(
            "CREATE TABLE categories (username TEXT NOT NULL, type TEXT NOT NULL, json TEXT, " +
                "categories_updated INTEGER NOT NULL DEFAULT 0, streams_updated INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY (username, type))"
        )
        // category_ids holds a comma-wrapped list such as ",3,7,". position keeps the panel's
        // order, and the primary key is what CONFLICT_REPLACE matches on.
        db.execSQL(
            "CREATE TABLE streams (username TEXT NOT NULL, type TEXT NOT NULL, stream_id INTEGER NOT NULL, " +
                "category_id TEXT, category_ids TEXT, search_text TEXT, added INTEGER NOT NULL DEFAULT 0, " +
                "position INTEGER NOT NULL, json TEXT NOT NULL, PRIMARY KEY (username, type, stream_id))"
        )
        // position keeps the order of the list passed to saveEpisodes.
        db.execSQL(
            "CREATE TABLE episodes (username TEXT NOT NULL, series_id INTEGER NOT NULL, episode_id TEXT NOT NULL, " +
                "position INTEGER NOT NULL, json TEXT NOT NULL, PRIMARY KEY (username, series_id, episode_id))"
        )
    }

    /**
     * Every table is dropped and rebuilt, so a version change also loses the saved accounts and
     * portals, not only the cache.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        listOf("accounts", "portals", "categories", "streams", "episodes").forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }

    /**
     * release and the three names below all end in SQLiteOpenHelper.close().
     */
    fun release() = close()

    fun releaseResources() = release()

    fun shutdown() = release()

    fun closeDatabase() = release()

    /**
     * Sizes the list from the row count, and use closes the cursor even when read throws.
     */
    private inline fun <T> Cursor.collect(read: (Cursor) -> T): List<T> = use {
        val out = ArrayList<T>(count)
        while (moveToNext()) out.add(read(this))
        out
    }

    /**
     * Returns the first column of the first row, or 0 when the query gives no row.
     */
    private fun count(sql: String, vararg args: String): Int =
        readableDatabase.rawQuery(sql, args).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    // ---------------------------------------------------------------- accounts

    private fun readAuth(c: Cursor) = SavedAuth(
        id = c.getLong(0), username = c.getString(1), password = c.getString(2), serverUrl = c.getString(3),
        message = c.getString(4).orEmpty(), status = c.getString(5).orEmpty(), expDate = c.getString(6).orEmpty(),
        isLastSelected = c.getInt(7) == 1, createdAt = c.getLong(8), portalId = c.getString(9)
    )

    /**
     * Rows are ordered by id, so the oldest account comes first. The column order matches
     * readAuth's indices 0 to 9.
     */
    private fun queryAuths(where: String?, vararg args: String): List<SavedAuth> = readableDatabase.query(
        "accounts", arrayOf("id", "username", "password", "server_url", "message", "status", "exp_date",
            "is_last_selected", "created_at", "portal_id"), where, args, null, null, "id"
    ).collect(::readAuth)

    /** Saves the account (replacing the one of the same user and server) and returns its id. */
    fun saveAuth(auth: SavedAuth): Long {
        // created_at and is_last_selected are left out here, so updating an existing account keeps
        // its creation time and selection.
        val values = ContentValues().apply {
            put("username", auth.username)
            put("password", auth.password)
            put("server_url", auth.serverUrl)
            put("message", auth.message)
            put("status", auth.status)
            put("exp_date", auth.expDate)
            put("portal_id", auth.portalId)
        }
        val db = writableDatabase
        // Logging in again with the same user and server updates that row's password and status
        // fields instead of adding a second one.
        val updated = db.update("accounts", values, "username = ? AND server_url = ?", arrayOf(auth.username, auth.serverUrl))
        if (updated > 0) {
            // update returns only a row count, so the id is read back by the same key.
            return queryAuths("username = ? AND server_url = ?", auth.username, auth.serverUrl).first().id
        }
        values.put("created_at", auth.createdAt)
        values.put("is_last_selected", if (auth.isLastSelected) 1 else 0)
        // This throws on a constraint failure rather than returning -1.
        return db.insertOrThrow("accounts", null, values)
    }

    /**
     * Accounts are returned oldest first, so lastOrNull in getSavedAuth picks the newest.
     */
    fun getAllSavedAuths(): List<SavedAuth> = queryAuths(null)

    /**
     * If several rows were flagged, the one with the lowest id wins.
     */
    fun getSelectedAuth(): SavedAuth? = queryAuths("is_last_selected = 1").firstOrNull()

    /** The account in use: the selected one, else the one saved last. */
    fun getSavedAuth(): SavedAuth? = getSelectedAuth() ?: getAllSavedAuths().lastOrNull()

    fun setSelectedAuth(id: Long) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // With ids 1, 2 and 3, setSelectedAuth(2) sets the flags to 0, 1 and 0. An unknown id
            // clears them all, and getSavedAuth then falls back to the newest account.
            db.execSQL("UPDATE accounts SET is_last_selected = CASE WHEN id = ? THEN 1 ELSE 0 END", arrayOf(id))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // ---------------------------------------------------------------- portals

    /** Replaces the saved portals with the panel's list. */
    fun savePortals(portals: List<Portal>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Portals missing from the new list disappear, because the table is emptied first.
            db.delete("portals", null, null)
            // One timestamp is taken for the whole batch, so every row of a sync carries the same
            // last_updated.
            val now = System.currentTimeMillis()
            portals.forEach { portal ->
                db.insertWithOnConflict("portals", null, ContentValues().apply {
                    put("panel_id", portal.panelId)
                    put("name", portal.name)
                    put("url", portal.url)
                    put("last_updated", now)
                }, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Ordering by id gives the order in which savePortals inserted them.
     */
    private fun queryPortals(where: String?, vararg args: String): List<Portal> = readableDatabase.query(
        "portals", arrayOf("id", "panel_id", "name", "url", "last_updated"), where, args, null, null, "id"
    ).collect { Portal(it.getLong(0), it.getString(1), it.getString(2), it.getString(3), it.getLong(4)) }

    fun getPortals(): List<Portal> = queryPortals(null)

    /**
     * A null id returns null without querying.
     */
    fun getPortalById(portalId: String?): Portal? = portalId?.let { queryPortals("panel_id = ?", it).firstOrNull() }

    // ---------------------------------------------------------------- categories and sync times

    /** Stores the type's category list (the panel's JSON array) and its update time. */
    fun saveCategories(username: String, type: String, json: String) {
        val values = ContentValues().apply {
            put("json", json)
            put("categories_updated", System.currentTimeMillis())
        }
        val db = writableDatabase
        // Update first, insert only when no row exists. This keeps streams_updated, which a
        // REPLACE would reset to its default of 0.
        if (db.update("categories", values, "username = ? AND type = ?", arrayOf(username, type)) == 0) {
            values.put("username", username)
            values.put("type", type)
            db.insert("categories", null, values)
        }
    }

    /**
     * Null when nothing was stored for the user and type.
     */
    fun getCategoriesJson(username: String, type: String): String? = readableDatabase.query(
        "categories", arrayOf("json"), "username = ? AND type = ?", arrayOf(username, type), null, null, null
    ).use { if (it.moveToFirst()) it.getString(0) else null }

    fun getCachedCategoriesJson(username: String, type: String): String? = getCategoriesJson(username, type)

    fun loadCategoryJson(username: String, type: String): String? = getCategoriesJson(username, type)

    /**
     * The column is one of the two fixed names passed by the callers below. No row gives 0.
     */
    private fun syncTime(username: String, type: String, column: String): Long = readableDatabase.query(
        "categories", arrayOf(column), "username = ? AND type = ?", arrayOf(username, type), null, null, null
    ).use { if (it.moveToFirst()) it.getLong(0) else 0L }

    /** When the type's categories were stored last (ms), 0 for never. */
    fun getCategoryLastUpdate(username: String, type: String): Long = syncTime(username, type, "categories_updated")

    /** When the type's streams were stored last (ms), 0 for never. */
    fun getCacheLastUpdate(username: String, type: String): Long = syncTime(username, type, "streams_updated")

    fun getLastUpdate(username: String, type: String): Long = getCacheLastUpdate(username, type)

    /** True once the type's streams were synced for the user (an empty list counts). */
    fun hasCachedData(username: String, type: String): Boolean = getCacheLastUpdate(username, type) > 0L

    fun hasContent(username: String, type: String): Boolean = hasCachedData(username, type)

    /** Drops everything cached for the user: categories, streams, episodes. */
    fun clearCache(username: String) {
        val db = writableDatabase
        // Accounts and portals are kept; only this user's synced content goes.
        listOf("categories", "streams", "episodes").forEach { db.delete(it, "username = ?", arrayOf(username)) }
    }

    /**
     * Stream counts per category id of the type, with "all" for the total; a stream counts in its
     * category and in each of its category_ids. Empty when nothing is stored.
     */
    fun getCategoryCounts(username: String, type: String): Map<String, Int> {
        // A LinkedHashMap keeps ids in first-seen order, and "all" is added last.
        val counts = LinkedHashMap<String, Int>()
        var total = 0
        readableDatabase.query(
            "streams", arrayOf("category_id", "category_ids"), "username = ? AND type = ?", arrayOf(username, type),
            null, null, null
        ).use { c ->
            while (c.moveToNext()) {
                // For example, category_id "5" with category_ids ",5,7," gives the set {5, 7}. The
                // blank pieces from the wrapping commas are dropped, and the set keeps 5 from
                // counting twice.
                total++
                val ids = (listOfNotNull(c.getString(0)) + c.getString(1).orEmpty().split(',')).filter { it.isNotBlank() }.toSet()
                ids.forEach { counts[it] = (counts[it] ?: 0) + 1 }
            }
        }
        // "all" is added only when rows exist, so an empty map means nothing is stored.
        if (total > 0) counts["all"] = total
        return counts
    }

    fun getCachedCategoryCounts(username: String, type: String): Map<String, Int> = getCategoryCounts(username, type)

    /**
     * Counts for the "live" type only.
     */
    fun getCategoryCountsMap(username: String): Map<String, Int> = getCategoryCounts(username, "live")

    /**
     * Null when the category has no stored stream.
     */
    fun getCachedCategoryCount(username: String, type: String, categoryId: String): Int? =
        getCategoryCounts(username, type)[categoryId]

    // ---------------------------------------------------------------- streams

    /**
     * Stores the type's streams as the panel sent them. With replaceAll the type's old streams go
     * first; otherwise rows of the same id are replaced. Either way the type's sync time is set.
     */
    fun saveStreams(username: String, type: String, streams: List<JsonObject>, replaceAll: Boolean) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // When replacing, the delete and the inserts share the transaction, so a failure keeps
            // the old list.
            if (replaceAll) db.delete("streams", "username = ? AND type = ?", arrayOf(username, type))
            // New rows continue after the highest stored position. With positions 0 to 9 stored,
            // the first new row gets 10. After a replaceAll delete the query gives 0.
            var position = count("SELECT COALESCE(MAX(position) + 1, 0) FROM streams WHERE username = ? AND type = ?", username, type)
            streams.forEach { o ->
                val row = row(type, o)
                // A stream whose id reads as 0 is skipped and uses no position.
                if (row.id == 0L) return@forEach
                // A row with an id already stored is replaced, so it takes the new position at the
                // end.
                db.insertWithOnConflict("streams", null, ContentValues().apply {
                    put("username", username)
                    put("type", type)
                    put("stream_id", row.id)
                    put("category_id", row.categoryId)
                    // The list [3, 13] is stored as ",3,13,", so the LIKE "%,3,%" in inCategory
                    // matches 3 but not 13.
                    put("category_ids", row.categoryIds?.joinToString(",", ",", ","))
                    // Null names and titles are dropped before joining, and the text is lowercased
                    // with the root locale, as textArgs lowercases the query.
                    put("search_text", row.text.filterNotNull().joinToString(" ").lowercase(Locale.ROOT))
                    // An added value that is missing or not numeric is stored as 0, which fails
                    // every later cutoff.
                    put("added", row.added?.trim()?.toLongOrNull() ?: 0L)
                    put("position", position++)
                    put("json", o.toString())
                }, SQLiteDatabase.CONFLICT_REPLACE)
            }
            // The sync time is updated in place or a row is created, so the stored category JSON
            // is kept.
            val values = ContentValues().apply { put("streams_updated", System.currentTimeMillis()) }
            if (db.update("categories", values, "username = ? AND type = ?", arrayOf(username, type)) == 0) {
                values.put("username", username)
                values.put("type", type)
                db.insert("categories", null, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The lookup columns that saveStreams pulls out of one stream before storing its JSON.
     */
    private class Row(val id: Long, val categoryId: String?, val categoryIds: List<Int>?, val text: List<String?>, val added: String?)

    /** The columns a stream is looked up by, read through its model. */
    private fun row(type: String, o: JsonObject): Row = when (type) {
        "live" -> gson.fromJson(o, LiveStream::class.java).run { Row(streamId, categoryId, categoryIds, listOf(name), added) }
        "vod" -> gson.fromJson(o, VodStream::class.java).run { Row(streamId, categoryId, categoryIds, listOf(name, title), added) }
        else -> gson.fromJson(o, SeriesStream::class.java).run { Row(seriesId, categoryId, categoryIds, listOf(name, title), lastModified) }
    }

    /** Removes the streams whose category is one of the ids (a category the panel dropped). */
    fun deleteStreamsInCategories(username: String, type: String, categoryIds: Collection<String>) {
        // Runs one delete per id; an empty collection deletes nothing.
        categoryIds.forEach {
            writableDatabase.delete("streams", "username = ? AND type = ? AND category_id = ?", arrayOf(username, type, it))
        }
    }

    /**
     * Returns the rows of one user and type, decoded from their JSON into the given model.
     */
    private fun <T> queryStreams(
        model: Class<T>, username: String, type: String, where: String?, args: List<String>,
        order: String = "position", limit: Int? = null, offset: Int = 0
    ): List<T> {
        // The extra filter is wrapped in parentheses, so "a OR b" becomes "username = ? AND type =
        // ? AND (a OR b)" and cannot escape the user and type filter.
        val selection = "username = ? AND type = ?" + (where?.let { " AND ($it)" } ?: "")
        // order is placed into the SQL as text, so callers pass only fixed column names. LIMIT and
        // OFFSET are bound as values.
        val sql = "SELECT json FROM streams WHERE $selection ORDER BY $order" + (if (limit != null) " LIMIT ? OFFSET ?" else "")
        // Paging values come last, after the filter arguments, to match the placeholder order.
        val paging = if (limit != null) listOf(limit.toString(), offset.toString()) else emptyList()
        return readableDatabase.rawQuery(sql, (listOf(username, type) + args + paging).toTypedArray())
            .collect { gson.fromJson(it.getString(0), model) }
    }

    private fun countStreams(username: String, type: String, where: String? = null, vararg args: String): Int =
        count("SELECT COUNT(*) FROM streams WHERE username = ? AND type = ?" + (where?.let { " AND ($it)" } ?: ""),
            username, type, *args)

    /**
     * A stream belongs to a category through its main category_id or its comma-wrapped list.
     */
    private val inCategory = "category_id = ? OR category_ids LIKE ?"

    /**
     * For id "3" this gives the arguments "3" and "%,3,%".
     */
    private fun categoryArgs(categoryId: String) = listOf(categoryId, "%,$categoryId,%")

    private val matchesText = "search_text LIKE ?"

    /**
     * The query " News " becomes "%news%", a substring match on the lowercased search text.
     */
    private fun textArgs(query: String) = listOf("%" + query.trim().lowercase(Locale.ROOT) + "%")

    /** The rows of the ids, in stored order; ids are asked in groups to stay under SQLite's limit. */
    private fun <T> byIds(model: Class<T>, username: String, type: String, ids: Collection<String>): List<T> =
        ids.distinct().chunked(MAX_ARGS).flatMap { chunk ->
            queryStreams(model, username, type, "stream_id IN (" + chunk.joinToString(",") { "?" } + ")", chunk)
        }

    /**
     * Every live stream of the user, in stored position order.
     */
    fun getLiveStreams(username: String): List<LiveStream> =
        queryStreams(LiveStream::class.java, username, "live", null, emptyList())

    /** The live channel that best matches a match channel's name or address; null when none does. */
    fun findStream(username: String, rawChannelName: String, command: String): LiveStream? =
        SportsChannelMatcher.INSTANCE.r(listOf(rawChannelName, command), getLiveStreams(username))

    /**
     * Counts every live stream of the user.
     */
    fun countLiveStreams(username: String): Int = countStreams(username, "live")

    fun getTotalLiveCount(username: String): Int = countLiveStreams(username)

    /**
     * Counts a stream once even when both its category_id and its list match.
     */
    fun countLiveStreamsInCategory(username: String, categoryId: String): Int =
        countStreams(username, "live", inCategory, *categoryArgs(categoryId).toTypedArray())

    /**
     * The first matches in position order, at most limit of them.
     */
    fun searchLiveStreams(username: String, query: String, limit: Int): List<LiveStream> =
        queryStreams(LiveStream::class.java, username, "live", matchesText, textArgs(query), limit = limit)

    fun getVodStreams(username: String, ids: Collection<String>): List<VodStream> =
        byIds(VodStream::class.java, username, "vod", ids)

    /**
     * Pages run in position order. For example, limit 50 with offset 100 gives positions 100 to
     * 149.
     */
    fun getVodStreamsPage(username: String, limit: Int, offset: Int): List<VodStream> =
        queryStreams(VodStream::class.java, username, "vod", null, emptyList(), limit = limit, offset = offset)

    fun getVodStreamsByCategory(username: String, categoryId: String, limit: Int, offset: Int): List<VodStream> =
        queryStreams(VodStream::class.java, username, "vod", inCategory, categoryArgs(categoryId), limit = limit, offset = offset)

    fun countAllVod(username: String): Int = countStreams(username, "vod")

    fun countVodInCategory(username: String, categoryId: String): Int =
        countStreams(username, "vod", inCategory, *categoryArgs(categoryId).toTypedArray())

    /** Movies added at or after the cutoff (Unix seconds), newest first. */
    fun getRecentlyAddedVod(username: String, cutoffSeconds: Long): List<VodStream> =
        queryStreams(VodStream::class.java, username, "vod", "added >= ?", listOf(cutoffSeconds.toString()), "added DESC")

    fun searchVodStreams(username: String, query: String, limit: Int): List<VodStream> =
        queryStreams(VodStream::class.java, username, "vod", matchesText, textArgs(query), limit = limit)

    /**
     * Both this and getSeriesStreams look up by series id, because saveStreams stores the seriesId
     * as stream_id.
     */
    fun getSeriesByIds(username: String, ids: Collection<String>): List<SeriesStream> =
        byIds(SeriesStream::class.java, username, "series", ids)

    fun getSeriesStreams(username: String, ids: Collection<String>): List<SeriesStream> = getSeriesByIds(username, ids)

    fun getAllSeriesPage(username: String, limit: Int, offset: Int): List<SeriesStream> =
        queryStreams(SeriesStream::class.java, username, "series", null, emptyList(), limit = limit, offset = offset)

    fun getSeriesByCategory(username: String, categoryId: String, limit: Int, offset: Int): List<SeriesStream> =
        queryStreams(SeriesStream::class.java, username, "series", inCategory, categoryArgs(categoryId), limit = limit, offset = offset)

    fun countAllSeries(username: String): Int = countStreams(username, "series")

    fun countSeriesInCategory(username: String, categoryId: String): Int =
        countStreams(username, "series", inCategory, *categoryArgs(categoryId).toTypedArray())

    /** Series changed at or after the cutoff (Unix seconds), newest first. */
    fun getRecentlyAddedSeries(username: String, cutoffSeconds: Long): List<SeriesStream> =
        queryStreams(SeriesStream::class.java, username, "series", "added >= ?", listOf(cutoffSeconds.toString()), "added DESC")

    /**
     * For series, added holds lastModified as row() reads it, so the cutoff compares against that.
     */
    fun countRecentlyAddedSeries(username: String, cutoffSeconds: Long): Int =
        countStreams(username, "series", "added >= ?", cutoffSeconds.toString())

    fun searchSeriesStreams(username: String, query: String, limit: Int): List<SeriesStream> =
        queryStreams(SeriesStream::class.java, username, "series", matchesText, textArgs(query), limit = limit)

    /**
     * Like searchSeriesStreams but with no limit.
     */
    fun searchSeries(username: String, query: String): List<SeriesStream> =
        queryStreams(SeriesStream::class.java, username, "series", matchesText, textArgs(query))

    // ---------------------------------------------------------------- kids

    /** The type's streams in the categories whose name holds a keyword, matching the search text. */
    private fun <T> kidsStreams(model: Class<T>, username: String, type: String, keywords: List<String>, searchQuery: String?): List<T> {
        // Category names come from the cached JSON, and nothing cached gives an empty list.
        val categories = getCategoriesJson(username, type)?.let { gson.fromJson(it, Array<Category>::class.java) }.orEmpty()
        // Names are lowercased with the default locale before the keyword test.
        val ids = categories.filter { c -> keywords.any { c.categoryName.lowercase(Locale.getDefault()).contains(it) } }.map { it.categoryId }
        // Returning early also keeps the filter below from being empty.
        if (ids.isEmpty()) return emptyList()
        // Two categories give "(c) OR (c)) AND (search_text LIKE ?". Wrapped by queryStreams, this
        // reads "AND ((c) OR (c)) AND (search_text LIKE ?)", so the search narrows every category.
        val where = ids.joinToString(" OR ") { "($inCategory)" } + (if (searchQuery != null) ") AND ($matchesText" else "")
        // There are two arguments per category, in category order, then the search pattern if any.
        return queryStreams(model, username, type, where, ids.flatMap(::categoryArgs) + (searchQuery?.let(::textArgs) ?: emptyList()))
    }

    /**
     * A page of the kids catalogue: the movies, then the series whose genre holds a keyword, of the
     * categories named by the (lowercase) keywords, optionally narrowed by a search text.
     */
    fun queryKidsPage(username: String, keywords: List<String>, limit: Int, offset: Int, searchQuery: String?): KidsContentPage {
        // The title is used when it is not blank, else the name, else empty. The rating is
        // formatted to one decimal, so 7.25 shows as 7.3 or 7,3 depending on the locale.
        val movies = kidsStreams(VodStream::class.java, username, "vod", keywords, searchQuery).map {
            KidsContentItem(KidsContentType.MOVIE, it.streamId, it.title?.takeIf(String::isNotBlank) ?: it.name ?: "", it.streamIcon,
                it.genre, it.year, it.rating?.let { r -> String.format(Locale.getDefault(), "%.1f", r) })
        }
        // Series must also have a genre holding a keyword, on top of the category test.
        val series = kidsStreams(SeriesStream::class.java, username, "series", keywords, searchQuery)
            .filter { s -> keywords.any { s.genre.orEmpty().lowercase(Locale.getDefault()).contains(it) } }
            .map {
                // The image is the cover or else the first backdrop. The year falls back to the
                // two release dates.
                KidsContentItem(KidsContentType.SERIES, it.seriesId, it.title?.takeIf(String::isNotBlank) ?: it.name ?: "",
                    it.cover ?: it.backdropPath?.firstOrNull(), it.genre, it.year ?: it.releaseDate ?: it.releaseDateAlt, it.rating)
            }
        // Movies come before series, so early pages show movies first.
        val all = movies + series
        // Paging happens in memory. With 45 items, offset 20 and limit 20, items 20 to 39 are
        // returned and hasMore is true because 45 > 40.
        return KidsContentPage(all.drop(offset).take(limit), all.size > offset + limit)
    }

    // ---------------------------------------------------------------- episodes

    /** Replaces the series' cached episodes with these. */
    fun saveEpisodes(username: String, seriesId: Long, episodes: List<SeriesEpisode>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // The delete and the inserts share one transaction, so a failure keeps the old
            // episodes.
            db.delete("episodes", "username = ? AND series_id = ?", arrayOf(username, seriesId.toString()))
            // The list index becomes the position, and a repeated episodeId keeps the later entry.
            episodes.forEachIndexed { index, episode ->
                db.insertWithOnConflict("episodes", null, ContentValues().apply {
                    put("username", username)
                    put("series_id", seriesId)
                    put("episode_id", episode.episodeId)
                    put("position", index)
                    put("json", gson.toJson(episode))
                }, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Episodes come back in the order saveEpisodes was given.
     */
    fun getCachedEpisodes(username: String, seriesId: Long): List<SeriesEpisode> = readableDatabase.query(
        "episodes", arrayOf("json"), "username = ? AND series_id = ?", arrayOf(username, seriesId.toString()),
        null, null, "position"
    ).collect { gson.fromJson(it.getString(0), SeriesEpisode::class.java) }

    /** Keeps TMDB's text and still on the cached episode; a null value leaves the old one. */
    fun updateEpisodeDetails(profileId: String, episodeId: String, overview: String?, stillPath: String?) {
        val db = writableDatabase
        // collect closes the cursor before any update runs. Every cached series of the profile
        // that holds this episode id is matched.
        db.query("episodes", arrayOf("series_id", "json"), "username = ? AND episode_id = ?", arrayOf(profileId, episodeId),
            null, null, null).collect { it.getLong(0) to gson.fromJson(it.getString(1), SeriesEpisode::class.java) }
            .forEach { (seriesId, episode) ->
                val updated = episode.copy(overview = overview ?: episode.overview, stillPath = stillPath ?: episode.stillPath)
                // Each copy is written back under its own series id.
                db.update("episodes", ContentValues().apply { put("json", gson.toJson(updated)) },
                    "username = ? AND series_id = ? AND episode_id = ?", arrayOf(profileId, seriesId.toString(), episodeId))
            }
    }
}
