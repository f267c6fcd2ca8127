package com.fenriren.zyon.services

import android.content.Context
import unnamed.DatabaseHelper
import com.fenriren.zyon.models.AuthResponse
import com.fenriren.zyon.navigation.OrbitTokenGate
import com.fenriren.zyon.network.ServiceClients
import unnamed.SecurityGuard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Serviço de autenticação Xtream
 * Autenticação paralela em todos os servidores, timeout de 7s por servidor
 */
class AuthService(
    private val context: Context? = null,
    private val database: DatabaseHelper? = null
) {
    /**
     * Holds a server base URL plus the panel id it came from. The panel id is null for entries
     * without one.
     */
    data class ServerConfig(
        val url: String,
        val panelId: String? = null
    ) {
        val host: String get() = url.substringAfter("://")
        val scheme: String get() = if (url.startsWith("https://")) "https" else "http"
    }

    /**
     * portalId is filled only on a successful result from authenticate(). tryAuthenticate itself
     * never sets it.
     */
    data class AuthResult(
        val success: Boolean,
        val authResponse: AuthResponse? = null,
        val serverUrl: String? = null,
        val error: String? = null,
        val portalId: String? = null
    )

    /**
     * canNavigateToHome can be true even when the sync failed, as long as older cached data can
     * still be shown.
     */
    data class ContentSyncResult(
        val canNavigateToHome: Boolean,
        val reason: String,
        val hasCachedData: Boolean,
        val updatedCategories: List<String> = emptyList(),
        val addedCategoriesByType: Map<String, List<String>> = emptyMap(),
        val removedCategoriesByType: Map<String, List<String>> = emptyMap(),
        val performedFullSync: Boolean = false
    )

    companion object {
        // Timeout de autenticação: 7 segundos por servidor
        private const val AUTH_TIMEOUT_MS = 7_000L

        // Servidores padrão (fallback quando todas as fontes falham)
        private val defaultServerConfigs = listOf(
            ServerConfig(""),
            ServerConfig(""),
            ServerConfig("")
        )
    }

    // Inicializar SecurityGuard com o contexto da aplicação
    init {
        // This init block is declared before panelService and gson, so SecurityGuard is enabled
        // before those initializers run.
        if (context != null) {
            SecurityGuard.enable(context)
        } else {
            // Sem contexto, habilitar o guard com o valor padrao
            SecurityGuard.enable()
        }
    }

    // Delegação para PanelService
    private val panelService = if (context != null && database != null) {
        // PanelService exists only when both context and database were given. Without it,
        // getServerConfigs skips straight to the defaults.
        PanelService(context, database)
    } else null

    private val gson = ServiceClients.panelClient

    // Funcao auxiliar: retorna o MAIOR timestamp de atualizacao do cache do usuario informado
    // Considera tanto as categorias quanto o conteudo
    // Retorna 0 se nao houver nenhum cache
    private fun latestCacheUpdate(db: DatabaseHelper, username: String): Long {
        // Timestamps de categorias e de conteudo por tipo
        val allTimestamps = mutableListOf<Long>()
        // Both category and content timestamps are collected for each type. The newest one counts,
        // so one fresh type makes the whole cache look fresh.
        listOf("live", "vod", "series").forEach { type ->
            allTimestamps.add(db.getCategoryLastUpdate(username, type))
            allTimestamps.add(db.getCacheLastUpdate(username, type))
        }

        // Retorna o maior timestamp entre todos
        return allTimestamps
            .filter { it > 0L }
            .maxOrNull() ?: 0L
    }

    /**
     * Busca URLs dos servidores (com fallback hierarquico):
     * 1. API de paineis via PanelService
     * 2. Cache local de portais
     * 3. Servidores padrao (ultimo recurso)
     */
    private suspend fun getServerConfigs(): List<ServerConfig> {
        // Each source is tried in turn. An empty list, a null result or any exception falls
        // through to the next one, so this never throws and never returns an empty list.
        return withContext(Dispatchers.IO) {
            // === 1. Tenta buscar da API via PanelService ===
            try {
                val panelsResponse = panelService?.fetchPanels()
                val panels = panelsResponse?.portals
                if (!panels.isNullOrEmpty()) {
                    return@withContext panels.map { ServerConfig(url = it.url, panelId = it.panelId) }
                }
            } catch (e: Exception) {
                // Segue para o cache local
            }

            // === 2. Fallback: cache local ===
            try {
                val panelServiceInstance = panelService
                if (panelServiceInstance != null) {
                    val localPortals = panelServiceInstance.getLocalPortals()
                    if (localPortals.isNotEmpty()) {
                        return@withContext localPortals.map { ServerConfig(url = it.url, panelId = it.panelId) }
                    }
                }
            } catch (e: Exception) {
                // Segue para os servidores padrao
            }

            // === 3. Ultimo recurso: constante local ===
            defaultServerConfigs
        }
    }

    private fun getContext(): Context {
        // Fails fast, before any network work, when the service was built without a context.
        return context ?: throw IllegalStateException("Contexto obrigatório para operações de autenticação segura")
    }

    /**
     * Tenta autenticar em um servidor específico
     */
    private suspend fun tryAuthenticate(serverUrl: String, username: String, password: String, syncContent: Boolean = true): AuthResult {
        // Every failure path returns AuthResult(false) instead of throwing. That includes timeout,
        // unreadable JSON, missing fields, inactive or expired accounts, and any other exception.
        return withContext(Dispatchers.IO) {
            try {
                // A URL completa e montada na camada nativa
                val fullUrl = nativeBuildAuthUrl(serverUrl, username, password)

                // HARDENING: Usar PlayerApiClient para auth
                val jsonString = withTimeoutOrNull(AUTH_TIMEOUT_MS) {
                    // The whole request is bounded by AUTH_TIMEOUT_MS (7000 ms). A timeout shows
                    // up as a null jsonString.
                    com.fenriren.zyon.network.PlayerApiClient.request(
                        action = "authentication",
                        url = fullUrl,
                        serviceType = com.fenriren.zyon.network.PlayerApiClient.ServiceType.AUTH
                    )
                }

                if (jsonString == null) {
                    return@withContext AuthResult(false, error = "Credenciais invalidas ou timeout")
                }

                val authResponse = try {
                    gson.fromJson(jsonString, AuthResponse::class.java)
                } catch (e: Exception) {
                    // Regra: falha de parse e tratada como credenciais invalidas
                    return@withContext AuthResult(false, error = "Credenciais invalidas")
                }

                val userInfo = authResponse?.userInfo
                val serverInfo = authResponse?.serverInfo

                if (userInfo == null || serverInfo == null) {
                    return@withContext AuthResult(false, error = "Credenciais invalidas")
                }

                val auth = userInfo.auth
                val status = userInfo.status

                // Regra: login exige auth == 1 E status == Active (case-insensitive)
                if (auth != 1 || !status.equals("Active", ignoreCase = true)) {
                    val expired = auth == 1 && status.equals("Expired", ignoreCase = true)
                    return@withContext AuthResult(false, error = if (expired) "Usuario vencido" else "Credenciais invalidas")
                }

                // Verificacao de vencimento: exp_date < agora => usuario vencido
                val expDate = userInfo.expDate?.toLongOrNull()
                // exp_date is compared in Unix seconds. Null or non-numeric values skip the expiry
                // check, so the account is treated as non-expiring.
                val nowUnix = System.currentTimeMillis() / 1000
                if (expDate != null && expDate < nowUnix) {
                    return@withContext AuthResult(false, error = "Usuario vencido")
                }

                // Se syncContent for false, retorna resultado apos autenticacao (melhor latencia)
                if (!syncContent) {
                    // Every call in this class passes false, so login itself never syncs. Callers
                    // run synchronizeContentOnLogin separately.
                    return@withContext AuthResult(true, authResponse, serverUrl)
                }

                // Sincroniza conteudo para cache inicial
                synchronizeContentOnLogin(serverUrl, username, password)

                // The sync outcome above is not checked. Authentication still reports success even
                // if the sync failed.
                AuthResult(true, authResponse, serverUrl)
            } catch (e: Exception) {
                AuthResult(false, error = "Erro de conexao: ${e.message}")
            }
        }
    }

    /**
     * Constroi a URL de autenticacao na camada nativa.
     *
     * @param serverUrl URL base do servidor
     * @param username Usuario
     * @param password Senha
     * @return URL completa de autenticacao
     */
    private external fun nativeBuildAuthUrl(serverUrl: String, username: String, password: String): String

    /**
     * Autentica em todos os servidores em paralelo com timeout de 7s por servidor.
     * Aguarda os resultados na ordem dos servidores e retorna o primeiro com sucesso,
     * cancelando os demais.
     */
    suspend fun authenticate(username: String, password: String): AuthResult {
        // HARDENING: Verificar token de sessao antes de autenticar via OrbitTokenGate
        val context = getContext()
        // The gate runs before any server lookup or request is made.
        OrbitTokenGate.enforce(context, OrbitTokenGate.Operation.LOGIN_EXEC)

        return withContext(Dispatchers.IO) {
            val serverConfigs = getServerConfigs()
            
            // All servers start at once, each with its own 7 s limit. Content sync is off so that
            // no losing server writes to the cache.
            val deferreds = serverConfigs.map { serverConfig ->
                async {
                    try {
                        val result = tryAuthenticate(serverConfig.url, username, password, false)
                        if (result.success) result.copy(portalId = serverConfig.panelId) else result
                    } catch (e: Exception) {
                        AuthResult(false, error = e.message)
                    }
                }
            }

            var winnerResult: AuthResult? = null
            var winnerIndex = -1

            // Results are awaited in list order, so an earlier server wins over a faster later
            // one. A slow first server delays the answer by up to 7 s even when a later one
            // already succeeded.
            for ((index, deferred) in deferreds.withIndex()) {
                val result = deferred.await()
                if (result.success) {
                    winnerResult = result
                    winnerIndex = index
                    break
                }
            }

            if (winnerResult != null) {
                deferreds.forEachIndexed { index, deferred ->
                    if (index != winnerIndex && deferred.isActive) {
                        // Only requests still running are cancelled. Those before the winner have
                        // already finished, and the winner is excluded.
                        deferred.cancel()
                    }
                }
            }

            // No server took the login: an expired account is told apart from wrong credentials.
            winnerResult ?: deferreds.map { it.await() }.firstOrNull { it.error == "Usuario vencido" }
                ?: AuthResult(false, error = "Nao foi possivel autenticar em nenhum servidor. Verifique suas credenciais.")
        }
    }

    /**
     * Valida credenciais ja salvas localmente, fazendo apenas login HTTP.
     * NAO sincroniza conteudo.
     */
    suspend fun validateSavedAuth(username: String, password: String, serverUrl: String): AuthResult? {
        return withContext(Dispatchers.IO) {
            try {
                // The 7 s bound covers the whole call. A timeout here returns null rather than a
                // failed AuthResult, so callers must handle null.
                withTimeoutOrNull(AUTH_TIMEOUT_MS) {
                    tryAuthenticate(serverUrl, username, password, false)
                }
            } catch (e: Exception) {
                AuthResult(false, error = e.message)
            }
        }
    }

    /**
     * Mantem compatibilidade com o nome antigo para outras chamadas
     * Forca full sync
     */
    @Deprecated("Use synchronizeContentOnLogin() para comportamento atualizado do cache")
    suspend fun synchronizeContent(serverUrl: String, username: String, password: String) {
        // This path always forces a full sync, and the returned ContentSyncResult is discarded.
        synchronizeContentOnLogin(serverUrl, username, password, {}, true)
    }

    /**
     * Sincroniza conteudo seguindo regras de login:
     * - Sem cache: sincroniza tudo antes de liberar Home
     * - Com cache < 4h: sincroniza apenas as categorias alteradas
     * - Com cache >= 4h: sincroniza tudo
     * - forceFullSync: sempre faz full sync
     */
    suspend fun synchronizeContentOnLogin(
        serverUrl: String,
        username: String,
        password: String,
        onProgress: (SyncProgress) -> Unit = {},
        forceFullSync: Boolean = false
    ): ContentSyncResult {
        // Without a context, this returns before the token gate and before any database access.
        val appContext = context ?: return ContentSyncResult(false, "Contexto indisponivel", false)

        // HARDENING: Token de sessao obrigatorio para acesso ao catalogo via OrbitTokenGate
        OrbitTokenGate.enforce(appContext, OrbitTokenGate.Operation.CATALOG_ACCESS)
        return withContext(Dispatchers.IO) {
            var cacheFound = false
            try {
                val db = database ?: DatabaseHelper.getInstance(appContext)
                val contentService = ContentService(appContext)

                val categoryTypes = listOf("live", "vod", "series")
                val hasAnyCache = categoryTypes.any { catType ->
                    db.hasCachedData(username, catType)
                }
                cacheFound = hasAnyCache

                // === Forcando full sync ===
                if (forceFullSync) {
                    // A forced full sync ignores cache age. On failure, Home is allowed only if
                    // some cache already exists.
                    val syncResult = contentService.synchronizeAll(serverUrl, username, password, onProgress)
                    if (syncResult.success) {
                        val reason = if (!hasAnyCache) "Sincronizacao inicial concluida com sucesso" else "Atualizado com sucesso"
                        return@withContext ContentSyncResult(
                            canNavigateToHome = true,
                            reason = reason,
                            hasCachedData = hasAnyCache,
                            updatedCategories = categoryTypes,
                            performedFullSync = true
                        )
                    } else {
                        // When a cache exists, the error is prefixed with "Falha ao atualizar:".
                        // On a first run the bare message is used.
                        val errorMsg = syncResult.error ?: if (!hasAnyCache) "Falha ao sincronizar dados iniciais" else "erro desconhecido"
                        val reason = if (hasAnyCache) "Falha ao atualizar: $errorMsg" else errorMsg
                        return@withContext ContentSyncResult(
                            canNavigateToHome = hasAnyCache,
                            reason = reason,
                            hasCachedData = hasAnyCache
                        )
                    }
                }

                // === Sem cache: primeira execucao — sincroniza tudo antes de liberar Home ===
                if (!hasAnyCache) {
                    // On a first run, a failed sync blocks Home, because there is nothing cached
                    // to show.
                    val syncResult = contentService.synchronizeAll(serverUrl, username, password, onProgress)
                    if (syncResult.success) {
                        return@withContext ContentSyncResult(
                            canNavigateToHome = true,
                            reason = "Sincronizacao inicial concluida com sucesso",
                            hasCachedData = false,
                            updatedCategories = categoryTypes,
                            performedFullSync = true
                        )
                    } else {
                        return@withContext ContentSyncResult(
                            canNavigateToHome = false,
                            reason = syncResult.error ?: "Falha ao sincronizar dados iniciais",
                            hasCachedData = false
                        )
                    }
                }

                // === Com cache: verificar quando foi a ultima atualizacao ===
                val lastUpdateMs = latestCacheUpdate(db, username)
                // The cutoff is 4 × 60 × 60 × 1000 = 14,400,000 ms before now. The cache
                // timestamps are therefore compared in milliseconds.
                val fourHoursAgoMs = System.currentTimeMillis() - (4 * 60 * 60 * 1000L)

                // Cache sem timestamp ou com mais de 4 horas: sincroniza tudo
                if (lastUpdateMs == 0L || lastUpdateMs < fourHoursAgoMs) {
                    val syncResult = contentService.synchronizeAll(serverUrl, username, password, onProgress)
                    if (syncResult.success) {
                        return@withContext ContentSyncResult(
                            canNavigateToHome = true,
                            reason = "Atualizado com sucesso",
                            hasCachedData = true,
                            updatedCategories = categoryTypes,
                            performedFullSync = true
                        )
                    } else {
                        // A failed refresh of a stale cache still allows Home, since the older
                        // data is available.
                        return@withContext ContentSyncResult(
                            canNavigateToHome = true,
                            reason = "Falha ao atualizar: ${syncResult.error ?: "erro desconhecido"}",
                            hasCachedData = true
                        )
                    }
                }

                // === Cache recente (menos de 4h) ===
                // Sincroniza APENAS as categorias que mudaram, nao todo o conteudo
                val diffResult = contentService.synchronizeDiff(serverUrl, username, password, onProgress)
                
                // Types whose label list is empty are left out of the change text.
                val changesDesc = mutableListOf<String>()
                diffResult.added.forEach { (type, labels) ->
                    if (labels.isNotEmpty()) {
                        changesDesc.add("$type adicionadas: ${labels.joinToString(", ")}")
                    }
                }
                diffResult.removed.forEach { (type, labels) ->
                    if (labels.isNotEmpty()) {
                        changesDesc.add("$type removidas: ${labels.joinToString(", ")}")
                    }
                }

                return@withContext ContentSyncResult(
                    canNavigateToHome = true,
                    reason = when {
                        // Precedence matters here. An empty updated list reports "unchanged" even
                        // if added or removed hold entries. Otherwise the detailed added/removed
                        // text is preferred over the bare list of types.
                        diffResult.updated.isEmpty() -> "Cache valido (menos de 4 horas) e categorias inalteradas"
                        changesDesc.isNotEmpty() -> "Categorias atualizadas - ${changesDesc.joinToString(" | ")}"
                        else -> "Categorias atualizadas: ${diffResult.updated.joinToString(", ")}"
                    },
                    hasCachedData = true,
                    updatedCategories = diffResult.updated,
                    addedCategoriesByType = diffResult.added,
                    removedCategoriesByType = diffResult.removed,
                    performedFullSync = false
                )
            } catch (e: Exception) {
                // Any exception here allows Home only when cached data was found beforehand.
                // On a first run with no cache, Home stays blocked.
                return@withContext ContentSyncResult(
                    canNavigateToHome = cacheFound,
                    reason = "Erro inesperado ao sincronizar conteudo: ${e.message}",
                    hasCachedData = cacheFound
                )
            }
        }
    }
}
