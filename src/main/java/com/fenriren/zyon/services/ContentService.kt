package com.fenriren.zyon.services

import android.content.Context
import com.fenriren.zyon.CategoryListToken
import com.fenriren.zyon.models.Category
import com.fenriren.zyon.network.PlayerApiClient
import com.fenriren.zyon.network.ServiceClients
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLEncoder
import unnamed.DatabaseHelper

/**
 * Downloads an account's catalogue over the player API (player_api.php actions) into the
 * DatabaseHelper cache: a full sync replaces every type, a diff sync follows only the categories
 * the panel added or dropped since the last one.
 */
class ContentService(context: Context) {
    private val database = DatabaseHelper.getInstance(context)
    private val gson = ServiceClients.panelClient
    private val types = listOf("live", "vod", "series")

    data class SyncResult(val success: Boolean, val error: String? = null) {
        val isSuccess: Boolean get() = success
        val errorMessage: String? get() = error
    }

    /** updated: the types whose categories changed; added/removed: their category names per type. */
    data class DiffResult(
        val updated: List<String>,
        val added: Map<String, List<String>>,
        val removed: Map<String, List<String>>
    )

    private fun apiUrl(serverUrl: String, username: String, password: String, action: String, categoryId: String? = null) =
        serverUrl.trimEnd('/') + "/player_api.php?username=" + URLEncoder.encode(username, "UTF-8") +
            "&password=" + URLEncoder.encode(password, "UTF-8") + "&action=" + action +
            (categoryId?.let { "&category_id=" + URLEncoder.encode(it, "UTF-8") } ?: "")

    private fun streamsAction(type: String) = if (type == "series") "get_series" else "get_${type}_streams"

    /** The action's JSON array, or null when the request fails or the answer is not a list. */
    private suspend fun fetchArray(url: String, action: String): JsonArray? {
        val body = PlayerApiClient.fetch(action, url, PlayerApiClient.ServiceType.CONTENT, allowLong = true) ?: return null
        val root = runCatching { JsonParser.parseString(body) }.getOrNull()
        return if (root != null && root.isJsonArray) root.asJsonArray else null
    }

    private suspend fun download(serverUrl: String, username: String, password: String, type: String): Pair<JsonArray, JsonArray>? {
        val categories = fetchArray(apiUrl(serverUrl, username, password, "get_${type}_categories"), "get_${type}_categories") ?: return null
        val streams = fetchArray(apiUrl(serverUrl, username, password, streamsAction(type)), streamsAction(type)) ?: return null
        return categories to streams
    }

    private fun store(username: String, type: String, data: Pair<JsonArray, JsonArray>) {
        database.saveCategories(username, type, data.first.toString())
        database.saveStreams(username, type, data.second.filter { it.isJsonObject }.map { it.asJsonObject }, replaceAll = true)
    }

    /** Downloads every type first and stores them only when all three arrived. */
    suspend fun synchronizeAll(
        serverUrl: String,
        username: String,
        password: String,
        onProgress: (SyncProgress) -> Unit = {}
    ): SyncResult {
        val downloaded = types.mapIndexed { index, type ->
            onProgress(SyncProgress(type, index, types.size))
            download(serverUrl, username, password, type) ?: return SyncResult(false, "Falha ao baixar $type do servidor")
        }
        types.zip(downloaded).forEach { (type, data) -> store(username, type, data) }
        onProgress(SyncProgress("done", types.size, types.size))
        return SyncResult(true)
    }

    private fun categories(json: String?): List<Category> =
        json?.let { runCatching { gson.fromJson<List<Category>>(it, CategoryListToken().type) }.getOrNull() }.orEmpty()

    /**
     * Compares each type's categories with the stored ones; for a type that changed, downloads the
     * streams of the added categories, drops those of the removed ones and stores the new list once
     * every added category's streams came in. A type whose categories can't be fetched is left as
     * it was.
     */
    suspend fun synchronizeDiff(
        serverUrl: String,
        username: String,
        password: String,
        onProgress: (SyncProgress) -> Unit = {}
    ): DiffResult {
        val updated = mutableListOf<String>()
        val added = LinkedHashMap<String, List<String>>()
        val removed = LinkedHashMap<String, List<String>>()
        types.forEachIndexed { index, type ->
            onProgress(SyncProgress(type, index, types.size))
            val action = "get_${type}_categories"
            val fresh = fetchArray(apiUrl(serverUrl, username, password, action), action) ?: return@forEachIndexed
            val newCategories = categories(fresh.toString())
            val oldCategories = categories(database.getCategoriesJson(username, type))
            val newIds = newCategories.map { it.categoryId }.toSet()
            val oldIds = oldCategories.map { it.categoryId }.toSet()
            val gained = newCategories.filter { it.categoryId !in oldIds }
            val lost = oldCategories.filter { it.categoryId !in newIds }
            if (gained.isEmpty() && lost.isEmpty()) return@forEachIndexed
            updated.add(type)
            added[type] = gained.map { it.categoryName }
            removed[type] = lost.map { it.categoryName }
            var complete = true
            gained.forEach { category ->
                val streams = fetchArray(apiUrl(serverUrl, username, password, streamsAction(type), category.categoryId), streamsAction(type))
                if (streams != null) {
                    database.saveStreams(username, type, streams.filter { it.isJsonObject }.map { it.asJsonObject }, replaceAll = false)
                } else {
                    complete = false
                }
            }
            database.deleteStreamsInCategories(username, type, lost.map { it.categoryId })
            if (complete) database.saveCategories(username, type, fresh.toString())
        }
        onProgress(SyncProgress("done", types.size, types.size))
        return DiffResult(updated, added, removed)
    }

    /**
     * Syncs one type of the saved account named by cacheKey, on the server of the portal panelId
     * (the account's own server when that portal is unknown).
     */
    suspend fun fetchContent(panelId: String, cacheKey: String, contentType: String): SyncResult {
        val auth = database.getAllSavedAuths().firstOrNull { it.username == cacheKey }
            ?: return SyncResult(false, "Conta nao encontrada: $cacheKey")
        val serverUrl = database.getPortalById(panelId)?.url ?: auth.serverUrl
        val data = download(serverUrl, auth.username, auth.password, contentType)
            ?: return SyncResult(false, "Falha ao baixar $contentType do servidor")
        store(auth.username, contentType, data)
        return SyncResult(true)
    }
}
