package com.fenriren.zyon.services

import android.content.Context
import com.fenriren.zyon.models.Portal
import com.fenriren.zyon.navigation.BeaconOverlay
import com.fenriren.zyon.navigation.HorizonRegistry
import com.fenriren.zyon.network.ServiceClients
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import unnamed.DatabaseHelper

/**
 * The panel: its configuration (layout, logo, links, texts, keyword lists, TMDB key) and the
 * portals that serve the accounts. The last answer is kept on the device, so every screen reads
 * it without a request; the companion getters answer from it.
 */
class PanelService(private val context: Context, private val database: DatabaseHelper) {

    /** The answer of the panel's index endpoint (slot 1). */
    data class PanelResponse(
        @SerializedName("panel_id") val panelId: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("layout_variant") val layoutVariant: Int? = null,
        @SerializedName("payment_link") val paymentLink: String? = null,
        @SerializedName("support_link") val supportLink: String? = null,
        @SerializedName("footer_note") val footerNote: String? = null,
        @SerializedName("zap_text") val zapText: String? = null,
        @SerializedName("tmdb_api_key") val tmdbApiKey: String? = null,
        @SerializedName("parental_keywords") val parentalKeywords: List<String>? = null,
        @SerializedName("adult_keywords") val adultKeywords: List<String>? = null,
        @SerializedName("sports_categories") val sportsCategories: List<String>? = null,
        @SerializedName("novela_categories") val novelaCategories: List<String>? = null,
        @SerializedName("filter_keywords") val filterKeywords: List<String>? = null,
        @SerializedName("portals") val portals: List<Portal>? = null
    )

    /**
     * Asks each candidate panel in turn (the selected account's name lets the panel put its portal
     * first) and keeps the first answer that reads. Null when no panel answers.
     */
    suspend fun fetchPanel(): PanelResponse? = withContext(Dispatchers.IO) {
        val user = database.getSavedAuth()?.username.orEmpty()
        for (panel in candidatePanels(context)) {
            val body = fetchText(BeaconOverlay.INSTANCE.buildIndexUrl(context, panel, user)) ?: continue
            val answer = runCatching { ServiceClients.panelClient.fromJson(body, PanelResponse::class.java) }.getOrNull()
            if (answer == null) continue
            prefs(context).edit().putString(KEY_PANEL_JSON, body).apply()
            parsed = body to answer
            rememberWorkingPanel(context, panel)
            return@withContext answer
        }
        null
    }

    suspend fun fetchPanels(): PanelResponse? = fetchPanel()

    /** The portals saved from the last panel answer. */
    fun getLocalPortals(): List<Portal> = database.getPortals()

    fun getTmdbApiKey(): String? = getActivePanel(context)?.tmdbApiKey

    suspend fun downloadLogo(): File? = download(HorizonRegistry.INSTANCE.getLogoEndpoint(context), getLogoFile(context))

    suspend fun downloadBackground(): File? =
        download(HorizonRegistry.INSTANCE.getBackgroundEndpoint(context), getBackgroundFile(context))

    /** Writes the image at the panel path to the file; the file stays as it was when that fails. */
    private suspend fun download(path: String, target: File): File? = withContext(Dispatchers.IO) {
        if (path.isBlank()) return@withContext null
        val url = if (path.contains("://")) path else HorizonRegistry.INSTANCE.buildPanelUrl(context, path)
        val request = Request.Builder().url(url).build()
        try {
            ServiceClients.getStandardClient().newCall(request).execute().use { response ->
                val bytes = response.body?.bytes()
                if (!response.isSuccessful || bytes == null || bytes.isEmpty()) return@withContext null
                val part = File(target.path + ".part")
                part.writeBytes(bytes)
                if (!part.renameTo(target)) return@withContext null
            }
        } catch (e: IOException) {
            return@withContext null
        }
        target
    }

    private fun fetchText(url: String): String? = runCatching {
        ServiceClients.getStandardClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    }.getOrNull()

    companion object {
        private const val PREFS = "panel_service"
        private const val KEY_PANEL_JSON = "panel_json"
        private const val KEY_ACTIVE_URL = "active_url"

        @Volatile
        private var parsed: Pair<String, PanelResponse?>? = null

        private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /** The last panel answer kept on the device, or null before the first one. */
        fun getActivePanel(context: Context): PanelResponse? {
            val json = prefs(context).getString(KEY_PANEL_JSON, null) ?: return null
            parsed?.let { if (it.first == json) return it.second }
            val panel = runCatching { ServiceClients.panelClient.fromJson(json, PanelResponse::class.java) }.getOrNull()
            parsed = json to panel
            return panel
        }

        /** The panel last read by getActivePanel in this process, for callers without a Context. */
        fun getCachedPanel(): PanelResponse? = parsed?.second

        /** The panel base URLs the native registry names, without repeats. */
        fun getCandidateUrls(context: Context): List<String> {
            val active = prefs(context).getString(KEY_ACTIVE_URL, null)
            return (listOfNotNull(active) + HorizonRegistry.INSTANCE.getAllPanelUrls(context)).distinct()
        }

        fun candidatePanels(context: Context): List<String> = getCandidateUrls(context)

        /** The panel that answered last is asked first from now on. */
        fun setActiveUrl(context: Context, url: String) {
            prefs(context).edit().putString(KEY_ACTIVE_URL, url).apply()
        }

        fun rememberWorkingPanel(context: Context, panel: String) = setActiveUrl(context, panel)

        fun getBaseUrl(context: Context): String = getCandidateUrls(context).firstOrNull().orEmpty()

        fun getLayoutVariant(context: Context): Int = getActivePanel(context)?.layoutVariant ?: 0

        fun getFooterNote(context: Context): String? = getActivePanel(context)?.footerNote

        fun getZapText(context: Context): String? = getActivePanel(context)?.zapText

        fun getPaymentLink(context: Context): String? = getActivePanel(context)?.paymentLink

        fun getSupportLink(context: Context): String? = getActivePanel(context)?.supportLink

        fun getParentalKeywords(context: Context): List<String> = getActivePanel(context)?.parentalKeywords.orEmpty()

        fun getFilterKeywords(context: Context): List<String> = getActivePanel(context)?.filterKeywords.orEmpty()

        fun getSportsCategories(context: Context): List<String> = getActivePanel(context)?.sportsCategories.orEmpty()

        fun getNovelaCategories(context: Context): List<String> = getActivePanel(context)?.novelaCategories.orEmpty()

        fun getLogoFile(context: Context): File = File(context.filesDir, "panel_logo.png")

        fun getBackgroundFile(context: Context): File = File(context.filesDir, "panel_background.png")
    }
}
