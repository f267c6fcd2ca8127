package com.fenriren.zyon.services

import android.content.Context
import android.util.Log
import android.widget.Toast
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.AppInitializer
import unnamed.DatabaseHelper

class ContentServiceEnhanced(private val context: Context) {
    private val contentService: ContentService
    private val cache: DatabaseHelper

    init {
        AppInitializer.initialize(context)

        this.contentService = ContentService(context)
        this.cache = DatabaseHelper.getInstance(context)
    }

    /**
     * Sincronização inteligente.
     * - Se forceRefresh=false e o cache for válido, NÃO BUSCA nada.
     * - Caso precise atualizar e houver erro, faz até maxRetries+1 tentativas (2s entre elas).
     * - Em falha definitiva, MOSTRA um Toast com a mensagem.
     */
    suspend fun syncWithSmartCache(
        panelId: String,
        cacheKey: String,
        contentType: String,
        forceRefresh: Boolean = false,
        maxRetries: Int = 2
    ): ContentService.SyncResult = withContext(Dispatchers.IO) {
        // 1) Atalho: cache válido dispensa a busca
        if (!forceRefresh && validateCache(cacheKey).isValid) {
            // A valid cache counts as success without any fetch.
            return@withContext ContentService.SyncResult(true)
        }

        // 2) Atualização com limite de tentativas
        var retryCount = 0
        // Stays null if every failure had no message, so the texts below then show "null".
        var lastErr: String? = null

        // Runs maxRetries + 1 fetches. With the default 2, that is three attempts and two 2-second
        // waits. A negative maxRetries skips fetching and goes straight to the failure path.
        while (retryCount <= maxRetries) {
            try {
                // Busca os dados
                val result: ContentService.SyncResult =
                    contentService.fetchContent(panelId, cacheKey, contentType)

                if (result.isSuccess) {
                    return@withContext result
                }
                lastErr = result.errorMessage
                result.errorMessage
            } catch (e: Exception) {
                lastErr = e.message
                e.message
            }

            // Breaking before the delay means no 2-second wait follows the last attempt.
            retryCount++
            if (retryCount > maxRetries) break

            // Espera fixa entre tentativas
            delay(2000)
        }

        // 3) Falha definitiva: toast + resultado de erro
        Objects.toString(lastErr)
        // A read-only copy of the mutable var is captured by the main-thread lambda.
        val finalLastErr: String? = lastErr
        // Toasts must be shown from the main thread, while the loop runs on IO.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                context,
                "Erro após $maxRetries tentativas: $finalLastErr",
                Toast.LENGTH_LONG
            ).show()
        }
        ContentService.SyncResult(false, "Falha após $maxRetries tentativas: $lastErr")
    }

    /**
     * Valida o cache olhando TIMESTAMPS no banco (live/vod/series),
     * deixando o nativo escolher o timestamp de referência.
     */
    private fun validateCache(cacheKey: String): CacheValidationResult {
        // 1) Descobrir timestamps existentes no banco
        val hasLive = cache.hasContent(cacheKey, "live")
        val hasVod = cache.hasContent(cacheKey, "vod")
        val hasSeries = cache.hasContent(cacheKey, "series")

        // Returns before calling native code when no content type has data.
        if (!hasLive && !hasVod && !hasSeries) {
            return CacheValidationResult(false, "Sem dados em cache")
        }

        // Types without data are passed as 0L. Which timestamp is chosen is decided by the native
        // function.
        val liveTs = if (hasLive) cache.getLastUpdate(cacheKey, "live") else 0L
        val vodTs = if (hasVod) cache.getLastUpdate(cacheKey, "vod") else 0L
        val seriesTs = if (hasSeries) cache.getLastUpdate(cacheKey, "series") else 0L

        // 2) Pedir ao nativo o timestamp de referência
        val chosenTs = nativeSelectOldestTimestamp(liveTs, vodTs, seriesTs)

        // 3) Com o timestamp escolhido, verificar a expiração
        val cfg = CacheConfig
        if (cfg.isCacheExpired(chosenTs)) {
            return CacheValidationResult(false, "Cache expirado", chosenTs)
        }

        val remaining = cfg.timeUntilExpiration(chosenTs)
        val formatted = cfg.formatTimeRemaining(remaining)
        return CacheValidationResult(true, "Cache válido", chosenTs, remaining, formatted)
    }

    /**
     * Implemented in native code. Calling it before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    private external fun nativeSelectOldestTimestamp(liveTs: Long, vodTs: Long, seriesTs: Long): Long

    /**
     * ===== DTOs de retorno =====
     */
    data class CacheValidationResult(
        val isValid: Boolean,
        val reason: String,
        val lastUpdateTimestamp: Long = 0L,
        val timeRemaining: Long = 0L,
        val timeRemainingFormatted: String = ""
    )

    data class CacheInfo(
        val hasLiveCache: Boolean,
        val hasVodCache: Boolean,
        val hasSeriesCache: Boolean,
        val lastUpdateTimestamp: Long,
        val isCacheExpired: Boolean,
        val timeRemaining: Long,
        val timeRemainingFormatted: String
    )

    /**
     * Limpa o cache manualmente
     */
    suspend fun clearCache(cacheKey: String) {
        /**
         * The database work is moved off the caller's thread.
         */
        withContext(Dispatchers.IO) {
            cache.clearCache(cacheKey)
            Log.d("ContentServiceEnhanced", "Cache limpo para $cacheKey")
        }
    }

    /**
     * Obtém informações sobre o estado do cache
     */
    fun getCacheInfo(cacheKey: String): CacheInfo {
        val hasLive = cache.hasContent(cacheKey, "live")
        val hasVod = cache.hasContent(cacheKey, "vod")
        val hasSeries = cache.hasContent(cacheKey, "series")

        val liveTs = if (hasLive) cache.getLastUpdate(cacheKey, "live") else 0L
        val vodTs = if (hasVod) cache.getLastUpdate(cacheKey, "vod") else 0L
        val seriesTs = if (hasSeries) cache.getLastUpdate(cacheKey, "series") else 0L

        // Unlike validateCache, this does not stop early when nothing is cached, so all three
        // values may be 0L here.
        val last = nativeSelectOldestTimestamp(liveTs, vodTs, seriesTs)

        val cfg = CacheConfig
        val expired = cfg.isCacheExpired(last)
        // Forced to 0 when expired, so the formatted text shows no time left.
        val remaining = if (!expired) cfg.timeUntilExpiration(last) else 0L
        val remainingFormatted = cfg.formatTimeRemaining(remaining)

        return CacheInfo(hasLive, hasVod, hasSeries, last, expired, remaining, remainingFormatted)
    }

}
