/*
 * Downloads QR code images from candidate panels and caches the latest login and playlist bitmaps
 * in process-wide holders. The refresh and warmup calls run the blocking work on the IO
 * dispatcher. Each pick builds a URL per panel, downloads and decodes the image, stores it and
 * records the panel that answered. The getters only read the cache, which stays null until a pick
 * succeeds.
 */
package com.fenriren.zyon.services

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.fenriren.zyon.navigation.BeaconOverlay
import com.fenriren.zyon.network.ServiceClients
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import unnamed.DeviceIdHelper

object PanelAssetCache {
    private const val LOG_TAG = "PanelAssetCache"
    private val playlistQrBitmap = AtomicReference<Bitmap?>()
    private val loginQrBitmap = AtomicReference<Bitmap?>()
    private val warmupInProgress = AtomicBoolean(false)

    /**
     * Blocking call that returns null on a non-success status, a Content-Type not starting with
     * "image" (a missing header counts), a missing body, or any exception.
     */
    private fun fetchQrBitmap(url: String): Bitmap? {
        return try {
            val req = Request.Builder().url(url).build()
            val res = ServiceClients.instance.getStreamClient().newCall(req).execute()
            res.use { r ->
                if (!r.isSuccessful) {
                    return null
                }
                val ct = r.header("Content-Type", null) ?: ""
                if (!ct.startsWith("image", ignoreCase = true)) {
                    return null
                }
                val body = r.body
                if (body == null) {
                    return null
                }
                body.byteStream().use { `is` ->
                    BitmapFactory.decodeStream(`is`)
                }
            }
        } catch (ignored: Exception) {
            null
        }
    }

    // Tries each panel in turn and remembers the first one that serves a QR image.
    private fun pickLoginQr(context: Context): Bitmap? {
        val panels = PanelService.Companion.candidatePanels(context)
        for (panel in panels) {
            val rawUrl = runCatching { BeaconOverlay.buildQrManualUrl(context, panel) }.getOrNull() ?: continue
            val bitmap = fetchQrBitmap(rawUrl) ?: continue
            loginQrBitmap.set(bitmap)
            PanelService.Companion.rememberWorkingPanel(context, panel)
            return bitmap
        }
        // If no panel yields an image, the cache is cleared so the getter returns null, not a
        // stale bitmap.
        loginQrBitmap.set(null)
        return null
    }

    /**
     * Uses the same loop as the login pick, but adds a device token, which is read once and shared
     * by every panel attempt.
     */
    private fun pickPlaylistQr(context: Context): Bitmap? {
        val deviceToken = DeviceIdHelper.getDeviceToken(context)
        val panels = PanelService.Companion.candidatePanels(context)
        for (panel in panels) {
            val rawUrl = runCatching { BeaconOverlay.buildQrUrl(context, panel, deviceToken) }.getOrNull() ?: continue
            val bitmap = fetchQrBitmap(rawUrl) ?: continue
            playlistQrBitmap.set(bitmap)
            PanelService.Companion.rememberWorkingPanel(context, panel)
            return bitmap
        }
        playlistQrBitmap.set(null)
        return null
    }

    fun getLoginQrBitmap(): Bitmap? = loginQrBitmap.get()

    fun getPlaylistQrBitmap(): Bitmap? = playlistQrBitmap.get()

    suspend fun refreshLoginQr(context: Context): Bitmap? {
        return withContext(Dispatchers.IO) { pickLoginQr(context) }
    }

    suspend fun refreshPlaylistQr(context: Context): Bitmap? {
        return withContext(Dispatchers.IO) { pickPlaylistQr(context) }
    }

    suspend fun warmup(context: Context) {
        // A call made while a warmup is running returns at once without waiting for it.
        if (!warmupInProgress.compareAndSet(false, true)) {
            return
        }
        try {
            withContext(Dispatchers.IO) {
                // Runs playlist before login, and runCatching keeps a failure in the first pick
                // from skipping the second.
                runCatching { pickPlaylistQr(context) }
                runCatching { pickLoginQr(context) }
            }
        } finally {
            // Reset in finally so a failed or cancelled warmup does not block later ones.
            warmupInProgress.set(false)
        }
    }
}
