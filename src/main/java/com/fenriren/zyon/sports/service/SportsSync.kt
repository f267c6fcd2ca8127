package com.fenriren.zyon.sports.service

import android.content.Context
import com.fenriren.zyon.navigation.HorizonRegistry
import com.fenriren.zyon.network.ServiceClients
import com.fenriren.zyon.sports.database.SportsDatabase
import com.fenriren.zyon.sports.model.SportsApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Brings the sports agenda into jogos.db: the sports API (base and token from the settings slots)
 * mapped by SportsResponseMapper replaces the saved matches, their channels and the championships.
 */
object SportsSync {
    /** A failure (no answer, a refused token, "ok" false) leaves the saved rows as they were. */
    suspend fun sync(context: Context): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val registry = HorizonRegistry.INSTANCE
            val request = Request.Builder()
                .url(registry.getSportsApiBaseUrl(context))
                .header("Authorization", "Bearer " + registry.getSportsApiToken(context))
                .build()
            val body = ServiceClients.getStandardClient().newCall(request).execute().use { response ->
                check(response.isSuccessful) { "Falha ao carregar jogos (${response.code})" }
                response.body!!.string()
            }
            val answer = ServiceClients.panelClient.fromJson(body, SportsApiResponse::class.java)
            check(answer?.ok == true) { "Falha ao carregar jogos" }
            val payload = SportsResponseMapper.INSTANCE.map(answer)
            val database = SportsDatabase.getInstance(context)
            database.clearAllTables()
            // Matches first: each channel row refers to its match.
            database.getMatchDao().insertAll(payload.matches)
            database.getCategoryDao().insertAll(payload.channels)
            database.getChannelDao().insertAll(payload.categories)
        }
    }
}
