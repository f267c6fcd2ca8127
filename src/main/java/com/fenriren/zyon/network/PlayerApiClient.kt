/*
 * Runs HTTP GETs against player-API style servers, trying each resolved endpoint, then each OkHttp
 * client for the service type, then each user agent in prioritized order, until one attempt gives
 * a usable reply. Native code loaded at init supplies the endpoint list and the user agents, and
 * UserAgentPrioritizer is told of every 2xx or 304 reply so it can reorder agents. fetch and its
 * wrappers return only a non-blank 2xx body, while fetchWithMetadata returns the whole
 * FetchResult, including 304 replies to conditional requests. All network work runs on
 * Dispatchers.IO.
 */
package com.fenriren.zyon.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.NativeLoader
import unnamed.UserAgentPrioritizer

object PlayerApiClient {
    private const val MAX_RETRIES = 1
    private const val LOG_TAG = "PlayerApiClient"

    /**
     * The library is loaded when the object is first touched, which comes before any external
     * function below can run.
     */
    init {
        NativeLoader.ensureLoaded()
    }

    // Native user agents, falling back to built-in ones when the native side returns none
    private val userAgentsLazy = lazy {
        nativeUserAgents().toList().ifEmpty {
            listOf(
                "smart-tv",
                "Mozilla/5.0 (Linux; Android 11; SM-T970) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Safari/537.36"
            )
        }
    }
    private external fun nativeResolveEndpoints(url: String, preferPlayerApi: Boolean): Array<String>
    private external fun nativeUserAgents(): Array<String>

    private fun getCachedUserAgents(): List<String> = userAgentsLazy.value
    private fun getPrioritizedUserAgents(): List<String> = 
        UserAgentPrioritizer.prioritize(getCachedUserAgents())

    private fun recordRequest(tag: String, endpoint: String, clientName: String, userAgent: String) {
    }

    private fun recordResponse(tag: String, endpoint: String, clientName: String, userAgent: String, code: Int, body: String) {
        body.replace("\n", " ").take(200)
        // 304 counts as a success, so an agent that gets a not-modified reply is rewarded like one
        // that gets a 2xx.
        if (code in 200..299 || code == 304) UserAgentPrioritizer.recordSuccess(userAgent)
    }

    /**
     * etag and lastModified are kept so a caller can pass them back to fetchWithMetadata for a
     * conditional request.
     */
    data class FetchResult(
        val body: String?,
        val statusCode: Int,
        val etag: String?,
        val lastModified: String?
    )

    enum class ServiceType {
        AUTH,
        CONTENT
    }

    /**
     * string() reads the body stream, so this must run while the response is open, as it does
     * inside use below.
     */
    private fun parseFetchResult(response: Response): FetchResult =
        FetchResult(
            body = response.body?.string(),
            statusCode = response.code,
            etag = response.header("ETag"),
            lastModified = response.header("Last-Modified")
        )

    /**
     * For CONTENT the quick client comes first and the long client, when allowed, second, so each
     * endpoint tries the slower client only after the quick one fails.
     */
    private fun clientsFor(
        type: ServiceType,
        allowLong: Boolean
    ): List<Pair<OkHttpClient, String>> = when (type) {
        ServiceType.AUTH -> listOf(ServiceClients.getStandardClient() to "auth")
        ServiceType.CONTENT -> buildList {
            add(ServiceClients.getQuickClient() to "content")
            if (allowLong) add(ServiceClients.getLongClient() to "stateless")
        }
    }

    suspend fun fetch(
        tag: String,
        url: String,
        type: ServiceType,
        allowLong: Boolean = false,
        preferPlayerApi: Boolean = true,
        referer: Boolean = false
    ): String? = withContext(Dispatchers.IO) {
        val result = fetchWithMetadata(
            tag = tag,
            url = url,
            type = type,
            allowLong = allowLong,
            preferPlayerApi = preferPlayerApi,
            etag = null,
            lastModified = null,
            referer = referer
        )
        // A 304, any non-2xx code or a blank body all yield null here.
        if (result?.body.isNullOrBlank() || result?.statusCode !in 200..299) null else result?.body
    }

    /** The body of an action's answer (the authentication one among them), or null. */
    suspend fun request(action: String, url: String, serviceType: ServiceType): String? = fetch(action, url, serviceType)

    /** As fetch; useReferer sends the server's base as Referer, which some panels ask of info calls. */
    suspend fun fetchRaw(tag: String, url: String, type: ServiceType, useReferer: Boolean = false): String? =
        fetch(tag, url, type, referer = useReferer)

    suspend fun fetchWithMetadata(
        tag: String,
        url: String,
        type: ServiceType,
        allowLong: Boolean,
        preferPlayerApi: Boolean,
        etag: String? = null,
        lastModified: String? = null,
        referer: Boolean = false
    ): FetchResult? = withContext(Dispatchers.IO) {
        // Alternate endpoints are asked for only when the URL names player_api.php and the caller
        // prefers that API.
        val includeFallback = preferPlayerApi && url.contains("player_api.php")
        // If native resolution gives nothing, the original URL is the only endpoint.
        val endpoints = nativeResolveEndpoints(url, includeFallback).toList()
            .ifEmpty { listOf(url) }
        val clients = clientsFor(type, allowLong)

        // Attempts multiply: 2 endpoints, 2 clients and 2 agents give up to 8 requests, each
        // failure followed by a 120 ms pause.
        endpoints.forEach { endpoint ->
            clients.forEach { (client, clientLabel) ->
                getPrioritizedUserAgents().forEach { agent ->
                    val requestBuilder = Request.Builder()
                        .url(endpoint)
                        .header("User-Agent", agent)
                    if (!etag.isNullOrBlank()) requestBuilder.header("If-None-Match", etag)
                    if (!lastModified.isNullOrBlank()) requestBuilder.header("If-Modified-Since", lastModified)
                    if (referer) requestBuilder.header("Referer", endpoint.substringBefore("player_api.php"))
                    val request = requestBuilder.build()
                    recordRequest(tag, endpoint, clientLabel, agent)

                    try {
                        client.newCall(request).execute().use { response ->
                            val result = parseFetchResult(response)
                            recordResponse(
                                tag,
                                endpoint,
                                clientLabel,
                                agent,
                                result.statusCode,
                                result.body ?: ""
                            )
                            // A 304 is returned even though it carries no body, so the caller can
                            // keep its cached copy.
                            if (result.statusCode == 304) return@withContext result
                            // Any other status or a thrown exception falls through to the next
                            // agent, client or endpoint.
                            if (result.body != null && result.statusCode in 200..299) return@withContext result
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                    // Short pause before the next user agent, client or endpoint
                    kotlinx.coroutines.delay(120L)
                }
            }
        }

        // Reached only when every combination failed.
        null
    }
}
