/*
 * Shows one series: it decodes the series from a JSON Intent extra, loads saved credentials, shows
 * cached episodes at once, then fetches fresh series info from the server, caches it and groups
 * the episodes into seasons merged with the response's season metadata. Picking a season fills the
 * episode list. Missing episode overviews and stills are fetched lazily from TMDB through
 * MovieDetailsService, saved per profile and pushed into the adapter. Playback opens
 * SeriesVideoPlayerActivity with the season's episodes and a start position, asking first when
 * saved progress passes 5000 ms. Credentials, the episode maps and the continue target are shared
 * fields written on the main thread, apart from tmdbId.
 */
package com.fenriren.zyon

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.models.SeriesEpisode
import com.fenriren.zyon.models.SeriesSeason
import com.fenriren.zyon.models.SeriesStream
import com.fenriren.zyon.navigation.SignalTelemetryGuard
import com.fenriren.zyon.services.MovieDetailsService
import com.fenriren.zyon.services.SeriesDetailsService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import unnamed.ActivitySetup
import unnamed.BaseActivity
import unnamed.DatabaseHelper
import unnamed.EpisodeAdapter
import unnamed.EpisodeProgressKey
import unnamed.EpisodeProgressManager
import unnamed.LogoLoader
import unnamed.SeasonAdapter
import unnamed.SeriesFavoriteManager
import unnamed.launchWithTag

/**
 * Most work starts from onCreate, which must run its setup steps in the order shown, because later
 * steps read lateinit views, adapters and services assigned by earlier ones.
 */
class SeriesInfoActivity : BaseActivity() {

    // ===================== DADOS RECEBIDOS VIA INTENT =====================
    companion object {
        /**
         * The caller must put a Gson-serialized SeriesStream under this key. If it is missing or
         * blank, readIntentSeries shows an error and finishes the activity.
         */
        const val EXTRA_SERIES_JSON_KEY = "extra_series_json"
    }

    // ===================== VIEWS =====================
    private lateinit var recyclerSeasons: RecyclerView
    private lateinit var recyclerEpisodes: RecyclerView
    private lateinit var progressLoading: ProgressBar
    private lateinit var txtLoading: TextView
    private lateinit var imgBackdrop: ImageView
    private lateinit var txtSeriesName: TextView
    /**
     * Services and managers are assigned in onCreate before bindViews runs, so every later method
     * can use them.
     */
    private lateinit var databaseHelper: DatabaseHelper
    private lateinit var movieDetailsService: MovieDetailsService
    private lateinit var progressManager: EpisodeProgressManager
    private lateinit var favoriteManager: SeriesFavoriteManager
    private lateinit var gradientOverlay: View
    private lateinit var gradientBottomOverlay: View
    private lateinit var btnFavSeries: AppCompatButton
    private lateinit var btnContinueWatching: AppCompatButton

    private lateinit var seasonAdapter: SeasonAdapter
    private lateinit var episodeAdapter: EpisodeAdapter

    // ===================== DADOS =====================
    private var series: SeriesStream? = null
    /**
     * Credentials stay null until fetchAuthAndData loads the saved auth. Playback, favorites, the
     * continue button and overview fetching all treat null as not ready yet.
     */
    private var username: String? = null
    private var serverUrl: String? = null
    private var password: String? = null
    /**
     * Assigned from the server response on the IO coroutine. It is the series-level fallback for
     * TMDB episode lookups, and it is passed to the favorite manager.
     */
    private var tmdbId: Long? = null

    private val seriesDetailsService = SeriesDetailsService()

    // Mapa: seasonNumber -> lista de episódios
    private var episodesBySeason: Map<Int, List<SeriesEpisode>> = emptyMap()
    // Todos os episódios, ordenados por temporada e episódio
    private var allEpisodes: List<SeriesEpisode> = emptyList()

    /**
     * Running overview fetches, keyed "episodeId_username", so focusing the same episode again
     * doesn't start a second request while one is in flight. Entries are added and removed on the
     * main thread.
     */
    private val episodeOverviewJobs = mutableMapOf<String, Job>()
    /**
     * Set together or cleared together by updateContinueWatchingButton. resumeWatching reads this
     * pair as the button's target.
     */
    private var continueEpisode: SeriesEpisode? = null
    private var continueProgress: EpisodeProgressManager.EpisodeProgress? = null

    // ===================== SEASONS =====================
    private fun buildSeasons(map: Map<Int, List<SeriesEpisode>>): List<SeriesSeason> =
        map.entries
            .sortedBy { it.key }
            .map { (seasonNum, eps) ->
                SeriesSeason(
                    airDate = null,
                    episodeCount = eps.size,
                    id = seasonNum.toLong(),
                    name = "Temporada $seasonNum",
                    overview = null,
                    seasonNumber = seasonNum,
                    voteAverage = null,
                    cover = null,
                    coverBig = null
                )
            }

    /**
     * Overlays season metadata from the server response onto the seasons built from episodes,
     * matching on seasonNumber. Only the episode-built list decides which seasons exist and their
     * order, so a response season with no episodes is dropped. A response field wins when it is
     * non-null (name only when non-blank), but the counted episodeCount wins over the response's.
     * Example: built season 2 "Temporada 2" with 8 episodes, response season 2 named "Season 2"
     * with 10 → name "Season 2", count 8.
     */
    private fun mergeSeasons(
        xtream: List<SeriesSeason>,
        tmdb: List<SeriesSeason>?
    ): List<SeriesSeason> {
        // Both the cached-episode path (null) and an empty response keep the plain built names
        // such as "Temporada 1".
        if (tmdb.isNullOrEmpty()) return xtream
        // associateBy keeps the last entry, so if the response repeats a season number, the later
        // one supplies the metadata.
        val tmdbMap = tmdb
            .filterNotNull()
            .filter { it.seasonNumber != null }
            .associateBy { it.seasonNumber }
        // A built season with no matching response season is returned unchanged.
        return xtream.map { season ->
            val data = tmdbMap[season.seasonNumber] ?: return@map season
            season.copy(
                id = data.id ?: season.id,
                name = data.name?.takeIf { it.isNotBlank() } ?: season.name,
                overview = data.overview ?: season.overview,
                cover = data.cover ?: season.cover,
                coverBig = data.coverBig ?: season.coverBig,
                airDate = data.airDate ?: season.airDate,
                voteAverage = data.voteAverage ?: season.voteAverage,
                episodeCount = season.episodeCount ?: data.episodeCount
            )
        }
    }

    // ===================== EPISÓDIOS =====================
    private fun showSeasonEpisodes(seasonNumber: Int) {
        // An unknown season number gives an empty list, which clears the episode panel.
        val list = episodesBySeason[seasonNumber] ?: emptyList()
        episodeAdapter.setEpisodes(list)

        // Only the first three episodes are prefetched. The others get their overview when
        // focused, through the onEpisodeFocus callback.
        list.take(3).forEach { ensureEpisodeOverview(it) }
    }

    /**
     * Returns early when the overview is already present, when credentials aren't loaded, when
     * neither the episode nor the series has a TMDB id, or when a fetch for this key is still
     * running. Otherwise it starts one background fetch per key.
     */
    private fun ensureEpisodeOverview(episode: SeriesEpisode) {
        if (!episode.overview.isNullOrBlank()) {
            return
        }
        val user = username ?: return
        val episodeTmdbId = episode.tmdbId
        if (episodeTmdbId == null && tmdbId == null) {
            return
        }
        // The key includes the user because details are saved per profile.
        val key = "${episode.episodeId}_$user"
        if (episodeOverviewJobs.containsKey(key)) {
            return
        }
        val job = launchWithTag("SeriesInfoActivity",
            Dispatchers.IO
        ) {
            // Sem tmdbId do episódio, busca direto pela série; senão tenta pelo episódio e cai para a série
            val details = if (episodeTmdbId == null || episodeTmdbId <= 0L) {
                // A null or non-positive episode id means only the series id plus season and
                // episode numbers can be used. If tmdbId is also null, details end up null and
                // nothing is saved.
                tmdbId?.let {
                    movieDetailsService.getTmdbEpisodeDetails(it,
                        episode.seasonNumber,
                        episode.episodeNumber
                    )
                }
            } else {
                // A failed lookup by episode id falls back to the series-level lookup by season
                // and episode number.
                movieDetailsService.getTmdbEpisodeDetailsByEpisodeId(episodeTmdbId) ?: tmdbId?.let {
                    movieDetailsService.getTmdbEpisodeDetails(it,
                        episode.seasonNumber,
                        episode.episodeNumber
                    )
                }
            }

            val overview = details?.overview
            val still = movieDetailsService.buildImageUrl(details?.stillPath, "w500")
            // Nothing is saved or shown when both values are blank. A later focus can then try
            // again, once the job has been removed from the map.
            if (!overview.isNullOrBlank() || !still.isNullOrBlank()) {
                // The result is saved under the current profile before the visible row is updated,
                // so reopening the screen can read it back from the database.
                databaseHelper.updateEpisodeDetails(
                    profileId = user,
                    episodeId = episode.episodeId,
                    overview = overview,
                    stillPath = still
                )
                withContext(Dispatchers.Main) {
                    episodeAdapter.updateEpisodeDetails(
                        episodeId = episode.episodeId,
                        overview = overview,
                        stillPath = still
                    )
                }
            }
        }
        // When called on the main thread, storing the job happens before the posted removal below
        // can run, even if the job has already finished.
        episodeOverviewJobs[key] = job
        // The completion handler can run on any thread, so the map change is posted to the main
        // looper. The identity check stops a finished job from removing a newer job stored under
        // the same key.
        job.invokeOnCompletion {
            Handler(Looper.getMainLooper()).post {
                if (episodeOverviewJobs[key] === job) {
                    episodeOverviewJobs.remove(key)
                }
            }
        }
    }

    // ===================== CONTINUE WATCHING =====================
    private fun updateContinueWatchingButton() {
        // Shows the button only for this series' most recently watched episode that is unfinished
        // and past 5000 ms, and only if that episode is in the loaded list with a matching content
        // hash. Every failure path clears both continue fields and hides the button.
        val user = username?.takeIf { it.isNotBlank() } ?: run {
            continueEpisode = null
            continueProgress = null
            btnContinueWatching.visibility = View.GONE
            return
        }
        val seriesId = series?.seriesId ?: run {
            continueEpisode = null
            continueProgress = null
            btnContinueWatching.visibility = View.GONE
            return
        }

        // Before any episodes are loaded (for example during onCreate or an early onResume), the
        // button stays hidden.
        if (allEpisodes.isEmpty()) {
            continueEpisode = null
            continueProgress = null
            btnContinueWatching.visibility = View.GONE
            return
        }

        // A failure reading progress is treated as having no progress, which hides the button.
        val latestProgress = try {
            progressManager.getAllProgress(user)
        } catch (e: Exception) {
            emptyList()
        }
            .asSequence()
            .filter { it.seriesId == seriesId && it.currentPosition > 5000 && !it.isCompleted }
            .maxByOrNull { it.lastWatched }

        if (latestProgress == null) {
            continueEpisode = null
            continueProgress = null
            btnContinueWatching.visibility = View.GONE
            return
        }

        // The hash is rebuilt from the current episode fields. If its title or numbering differ
        // from when the progress was saved, the record is ignored.
        val episode = allEpisodes.firstOrNull { it.episodeId == latestProgress.episodeId }
            ?.takeIf {
                EpisodeProgressKey.build(
                    episodeId = it.episodeId,
                    seriesId = it.seriesId,
                    tmdbId = it.tmdbId,
                    title = it.title,
                    seasonNumber = it.seasonNumber,
                    episodeNumber = it.episodeNumber
                ) == latestProgress.contentHash
            }

        if (episode == null) {
            continueEpisode = null
            continueProgress = null
            btnContinueWatching.visibility = View.GONE
            return
        }

        continueEpisode = episode
        continueProgress = latestProgress
        btnContinueWatching.visibility = View.VISIBLE
        btnContinueWatching.isEnabled = true
    }

    /**
     * Resumes the episode chosen by updateContinueWatchingButton at its saved position, with no
     * dialog. The player gets that episode's season, or just the episode alone if the season is
     * missing, and the index falls back to 0.
     */
    private fun resumeWatching() {
        val episode = continueEpisode
        val progress = continueProgress
        val user = username
        val server = serverUrl
        val pass = password
        val seriesTitle = series?.title

        // These can be null if the button is tapped before credentials or a continue target exist.
        if (episode == null || progress == null || user == null || server == null || pass == null) {
            Toast.makeText(this, "Nenhum episódio para retomar", Toast.LENGTH_SHORT).show()
            return
        }

        val seasonNumber = episode.seasonNumber
        val seasonEpisodes = episodesBySeason[seasonNumber] ?: emptyList()
        val episodeList = if (seasonEpisodes.isNotEmpty()) seasonEpisodes else listOf(episode)
        val index = episodeList.indexOfFirst { it.episodeId == episode.episodeId }.let { if (it >= 0) it else 0 }

        startPlayer(
            targetEpisode = episode,
            episodes = episodeList,
            index = index,
            user = user,
            server = server,
            pass = pass,
            seriesTitle = seriesTitle,
            startPositionMs = progress.currentPosition
        )
    }

    // ===================== REPRODUÇÃO =====================
    private fun playEpisode(episode: SeriesEpisode) {
        val user = username
        val server = serverUrl
        val pass = password
        val seriesTitle = series?.title

        if (user == null || server == null || pass == null) {
            Toast.makeText(this, "Credenciais não disponíveis", Toast.LENGTH_SHORT).show()
            return
        }

        val metadata = EpisodeProgressKey.build(
            episodeId = episode.episodeId,
            seriesId = episode.seriesId,
            tmdbId = episode.tmdbId,
            title = episode.title,
            seasonNumber = episode.seasonNumber,
            episodeNumber = episode.episodeNumber
        )
        val progressRecord = progressManager.getProgress(episode.episodeId, user, metadata)
        val seasonEpisodes = episodesBySeason[episode.seasonNumber] ?: emptyList()
        // indexOfFirst returns -1 when the episode isn't in its season list; both branches below
        // turn that into 0.
        val index = seasonEpisodes.indexOfFirst { it.episodeId == episode.episodeId }

        val shouldResume = progressRecord != null && !progressRecord.isCompleted && progressRecord.currentPosition > 5000L
        if (shouldResume) {
            showResumeDialog(
                targetEpisode = episode,
                record = progressRecord!!,
                episodes = seasonEpisodes,
                index = if (index >= 0) index else 0,
                user = user,
                server = server,
                pass = pass,
                seriesTitle = seriesTitle
            )
        } else {
            startPlayer(
                targetEpisode = episode,
                episodes = seasonEpisodes,
                index = if (index >= 0) index else 0,
                user = user,
                server = server,
                pass = pass,
                seriesTitle = seriesTitle,
                startPositionMs = 0L
            )
        }
    }

    /**
     * Episodes are passed as JSON extras. current_index is the target's position within episodes,
     * and start_position is in milliseconds.
     */
    private fun startPlayer(
        targetEpisode: SeriesEpisode,
        episodes: List<SeriesEpisode>,
        index: Int,
        user: String,
        server: String,
        pass: String,
        seriesTitle: String?,
        startPositionMs: Long
    ) {
        val intent = Intent(this, SeriesVideoPlayerActivity::class.java).apply {
            putExtra("episode_json", Gson().toJson(targetEpisode))
            putExtra("all_episodes_json", Gson().toJson(episodes))
            putExtra("current_index", index)
            putExtra("series_id", targetEpisode.seriesId)
            putExtra("series_title", seriesTitle)
            putExtra("username", user)
            putExtra("server_url", server)
            putExtra("password", pass)
            putExtra("start_position", startPositionMs)
        }
        startActivity(intent)
    }

    /**
     * Offers resume at the saved position, restart from 0, or cancel. The first two start the
     * player, then close the dialog.
     */
    private fun showResumeDialog(
        targetEpisode: SeriesEpisode,
        record: EpisodeProgressManager.EpisodeProgress,
        episodes: List<SeriesEpisode>,
        index: Int,
        user: String,
        server: String,
        pass: String,
        seriesTitle: String?
    ) {
        // Example: currentPosition 90000 ms and totalDuration 3600000 ms give 2.5, which toInt
        // truncates to 2%.
        val percent = ((record.currentPosition.toDouble() / record.totalDuration.toDouble()) * 100).toInt()
        val timeText = formatTime(record.currentPosition)

        val dialogView = layoutInflater.inflate(R.layout.dialog_resume_playback, null)
        val episodeNumberView = dialogView.findViewById<TextView>(R.id.dialog_title)
        val progressView = dialogView.findViewById<TextView>(R.id.dialog_message)
        val resumeButton = dialogView.findViewById<Button>(R.id.btnResumir)
        val startButton = dialogView.findViewById<Button>(R.id.btnComecarNovamente)
        val cancelButton = dialogView.findViewById<Button>(R.id.btnCancelar)

        // Uses "code - title" when an episode code exists, else the title, else a string resource.
        val episodeLabel = targetEpisode.episodeCode?.let { code ->
            "${code} - ${targetEpisode.title.orEmpty()}".trim()
        } ?: targetEpisode.title ?: getString(R.string.selecione_um_canal_para_tocar_com_o_player)

        episodeNumberView.text = episodeLabel
        progressView.text = "Você parou em $timeText ($percent%). Como deseja continuar?"

        // Cancelable, so back or an outside touch closes it without playing.
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        resumeButton.setOnClickListener {
            startPlayer(targetEpisode, episodes, index, user, server, pass, seriesTitle, record.currentPosition)
            dialog.dismiss()
        }

        startButton.setOnClickListener {
            startPlayer(targetEpisode, episodes, index, user, server, pass, seriesTitle, 0L)
            dialog.dismiss()
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // Gives focus to the resume button when the dialog opens, so a remote's center key resumes
        // by default.
        dialog.setOnShowListener {
            resumeButton.requestFocus()
        }

        // A transparent window background lets only the inflated layout's own look show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Uses HH:MM:SS only when there is at least one hour. Example: 3725000 ms → 3725 s →
     * "01:02:05"; 95000 ms → "01:35".
     */
    private fun formatTime(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    // ===================== FAVORITOS =====================
    private fun toggleFavorite() {
        // Needs a series and a non-empty user. The manager returns the new state, which picks the
        // toast text; then the button is redrawn.
        val item = series ?: return
        val user = username
        if (user.isNullOrEmpty()) {
            Toast.makeText(this, "Usuário não identificado", Toast.LENGTH_SHORT).show()
            return
        }
        val isFavorited = favoriteManager.toggleFavorite(item, user, tmdbId)
        Toast.makeText(
            this,
            if (isFavorited) "Adicionado aos favoritos" else "Removido dos favoritos",
            Toast.LENGTH_SHORT
        ).show()
        updateFavoriteButton()
    }

    /**
     * With no user yet, the series is shown as not favorited. fetchAuthAndData calls this again
     * once credentials are set.
     */
    private fun updateFavoriteButton() {
        val item = series ?: return
        val user = username ?: ""
        val isFav = if (user.isNotEmpty()) {
            favoriteManager.isFavorite(item, user, tmdbId)
        } else {
            false
        }
        btnFavSeries.let { button ->
            if (isFav) {
                button.text = "Favoritado"
                button.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check, 0, 0, 0
                )
                button.setTextColor(getColor(R.color.focused_item_text_color))
            } else {
                button.text = "Favoritar"
                button.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_add, 0, 0, 0
                )
                button.setTextColor(getColor(R.color.btn_text_color))
            }
        }
    }

    // ===================== SETUP =====================
    private fun bindViews() {
        // Must run before every other setup step, because they all read these lateinit views.
        recyclerSeasons = findViewById(R.id.recyclerViewSeasons)
        recyclerEpisodes = findViewById(R.id.recyclerViewEpisodes)
        progressLoading = findViewById(R.id.progressBarLoading)
        txtLoading = findViewById(R.id.txtLoadingSeries)
        imgBackdrop = findViewById(R.id.imgBackdrop)
        txtSeriesName = findViewById(R.id.txtSeriesName)
        gradientBottomOverlay = findViewById(R.id.gradientBottomOverlay)
        gradientOverlay = findViewById(R.id.gradientOverlay)
        btnFavSeries = findViewById(R.id.btnFavSeries)
        btnContinueWatching = findViewById(R.id.btnContinueWatching)

        // Hidden until updateContinueWatchingButton finds a resumable episode.
        btnContinueWatching.visibility = View.GONE
        // The same overlay alphas are set again in each backdrop load callback.
        gradientOverlay.alpha = 1.0f
        gradientBottomOverlay.alpha = 0.8f

        recyclerSeasons.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerEpisodes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * After finish() here, onCreate still runs its remaining steps with series null. Those steps
     * check for null: loadBackdrop loads nothing, and fetchAuthAndData finishes again.
     */
    private fun readIntentSeries() {
        val json = intent.getStringExtra(EXTRA_SERIES_JSON_KEY)
        if (json.isNullOrBlank()) {
            Toast.makeText(this, R.string.error_series_invalid, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        series = Gson().fromJson(json, SeriesStream::class.java)
        txtSeriesName.text = series?.title ?: ""

    }

    /**
     * Uses the first backdrop path, else the cover; with neither, nothing is loaded. A
     * CustomTarget means Glide hands over the drawable and this code puts it into the ImageView
     * itself.
     */
    private fun loadBackdrop() {
        val backdropUrl = series?.backdropPath?.firstOrNull() ?: series?.cover
        backdropUrl?.let {
            Glide.with(this)
                .load(it)
                .placeholder(R.drawable.ic_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        imgBackdrop.setImageDrawable(resource)
                        gradientOverlay.alpha = 1.0f
                        gradientBottomOverlay.alpha = 0.8f
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imgBackdrop.setImageDrawable(errorDrawable)
                        gradientOverlay.alpha = 1.0f
                        gradientBottomOverlay.alpha = 0.8f
                    }

                    // Called when Glide clears the request, so the view stops holding the released
                    // drawable.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        imgBackdrop.setImageDrawable(placeholder)
                    }
                })
        }
    }

    private fun setLoading(loading: Boolean) {
        progressLoading.visibility = if (loading) View.VISIBLE else View.GONE
        txtLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    // ===================== FETCH API + CACHE =====================
    private fun fetchAuthAndData() {
        // Runs on IO. In order: check the series id, load saved auth, publish credentials on the
        // main thread, show cached episodes, fetch from the server, save the result, then show it.
        // A missing series or auth finishes the activity.
        launchWithTag("SeriesInfoActivity",
            Dispatchers.IO
        ) {
            val item = series
            val seriesId = item?.seriesId
            if (seriesId == null) {
                withContext(Dispatchers.Main) { finish() }
                return@launchWithTag
            }

            val auth = databaseHelper.getSavedAuth()
            if (auth == null) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SeriesInfoActivity, "Usuário não autenticado", Toast.LENGTH_LONG).show()
                    finish()
                }
                return@launchWithTag
            }

            // Credentials are published on the main thread before any episode list is shown, so
            // clicks and focus callbacks already have them.
            withContext(Dispatchers.Main) {
                username = auth.username
                serverUrl = auth.serverUrl
                password = auth.password
                episodeAdapter.setSeriesId(auth.username)

                updateContinueWatchingButton()
                updateFavoriteButton()
            }

            // Cached episodes appear at once with no response season metadata, so season names are
            // the plain built ones until the network result replaces them.
            val cached = databaseHelper.getCachedEpisodes(auth.username, seriesId)
            if (cached.isNotEmpty()) {
                withContext(Dispatchers.Main) { showEpisodes(cached, null) }
            }

            withContext(Dispatchers.Main) { setLoading(true) }

            // If this fails, the cached list, if any, stays on screen and only the spinner and a
            // toast change.
            val data = seriesDetailsService.getSeriesInfo(auth.serverUrl, auth.username, auth.password, seriesId)
            if (data == null) {
                withContext(Dispatchers.Main) {
                    setLoading(false)
                    Toast.makeText(this@SeriesInfoActivity, "Sem conteúdo.", Toast.LENGTH_LONG).show()
                    Log.e("SeriesInfoActivity", "SeriesDetailsService retornou null para seriesId=$seriesId")
                }
                return@launchWithTag
            }

            // Set before the fresh episodes are shown, so overview fetches started by them can use
            // the series-level fallback.
            tmdbId = data.info?.tmdbId
            val episodes = seriesDetailsService.buildEpisodes(
                data, seriesId, series?.cover ?: series?.backdropPath?.firstOrNull()
            )
            // The fresh list is saved for the next visit before the screen is updated.
            databaseHelper.saveEpisodes(auth.username, seriesId, episodes)

            withContext(Dispatchers.Main) {
                setLoading(false)
                val seasons = data.seasons?.filterNotNull()
                if (episodes.isEmpty()) {
                    Toast.makeText(
                        this@SeriesInfoActivity,
                        "Esta série não possui episódios disponíveis.",
                        Toast.LENGTH_LONG
                    ).show()
                }
                showEpisodes(episodes, seasons)
            }
        }
    }

    // ===================== APPLY DATA =====================
    private fun showEpisodes(episodes: List<SeriesEpisode>, tmdbSeasons: List<SeriesSeason>?) {
        // Can run twice per visit, first with cached and then with fresh episodes. Each run
        // rebuilds both maps and the seasons, clears the episode list and selects the first season
        // again.
        if (episodes.isEmpty()) {
            Toast.makeText(this, getString(R.string.error_series_episodes_empty), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // Each season's episodes are sorted by episode number. The seasons themselves are ordered
        // later by buildSeasons.
        episodesBySeason = episodes
            .groupBy { it.seasonNumber }
            .mapValues { it.value.sortedBy { e -> e.episodeNumber } }

        allEpisodes = episodes.sortedWith(compareBy({ it.seasonNumber }, { it.episodeNumber }))
        val seasons = buildSeasons(episodesBySeason)
        val finalSeasons = mergeSeasons(seasons, tmdbSeasons)

        seasonAdapter.setSeasons(finalSeasons)
        // The episode list is refilled only through showSeasonEpisodes, which the season adapter's
        // callback set in setupAdapters calls.
        episodeAdapter.setEpisodes(emptyList())

        if (finalSeasons.isNotEmpty()) {
            seasonAdapter.selectSeason(0)
        }

        // allEpisodes has just changed, so the continue target is recomputed.
        updateContinueWatchingButton()
    }

    // ===================== LIFECYCLE =====================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SignalTelemetryGuard.verify(this)
        setContentView(R.layout.series_info)

        ActivitySetup.apply(this)
        LogoLoader.load(findViewById(R.id.iv_logo_serie_info), this)
        databaseHelper = DatabaseHelper.getInstance(this)
        movieDetailsService = MovieDetailsService(this)
        progressManager = EpisodeProgressManager.getInstance(this)
        favoriteManager = SeriesFavoriteManager.getInstance(this)

        // The order matters: views first, then the series that fills txtSeriesName, then the
        // adapters that fetchAuthAndData and showEpisodes use.
        bindViews()
        readIntentSeries()
        setupAdapters()
        loadBackdrop()
        setupBackButton()
        setupFavoriteButtons()
        fetchAuthAndData()

    }

    override fun onDestroy() {
        // Cancels running overview fetches. Their posted removals find the map already cleared and
        // do nothing.
        episodeOverviewJobs.values.forEach { it.cancel() }
        episodeOverviewJobs.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs after returning from the player, when saved progress may have changed.
        updateContinueWatchingButton()
        // onResume follows onCreate, but the guard keeps this safe if the adapter isn't assigned.
        // Every row is rebound after returning to the screen.
        if (::episodeAdapter.isInitialized) {
            episodeAdapter.notifyDataSetChanged()
        }
        updateFavoriteButton()

    }

    private fun setupAdapters() {
        // A season with no number is treated as season 0.
        seasonAdapter = SeasonAdapter { season, _ -> showSeasonEpisodes(season.seasonNumber ?: 0) }
        recyclerSeasons.adapter = seasonAdapter

        // Prefers the cover here, while loadBackdrop prefers the first backdrop path.
        val backdropUrl = series?.cover ?: series?.backdropPath?.firstOrNull()

        // username is still null at this point in onCreate; fetchAuthAndData passes it later
        // through setSeriesId.
        episodeAdapter = EpisodeAdapter(
            onEpisodeClick = { episode -> playEpisode(episode) },
            onEpisodeFocus = { episode -> ensureEpisodeOverview(episode) },
            coverUrl = backdropUrl,
            initialSeriesId = username
        )
        recyclerEpisodes.adapter = episodeAdapter
    }

    private fun setupBackButton() {
        val btnBackTextView = findViewById<TextView>(R.id.btnBack)
        btnBackTextView.setOnClickListener {
            finish()
        }
        btnBackTextView.setOnFocusChangeListener { _, hasFocus ->
            btnBackTextView.setTextColor(
                getColor(
                    if (hasFocus) R.color.focused_item_text_color else R.color.text_color
                )
            )
        }
        // Treats ENTER and DPAD_CENTER key-down on the back label like a click and consumes the
        // event; other keys pass through.
        btnBackTextView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
            ) {
                finish()
                true
            } else {
                false
            }
        }
    }

    /**
     * Both buttons dim to 0.85 alpha when unfocused. The first updateFavoriteButton here shows the
     * not-favorited state until credentials load.
     */
    private fun setupFavoriteButtons() {
        updateFavoriteButton()
        btnFavSeries.setOnClickListener { toggleFavorite() }
        btnFavSeries.setOnFocusChangeListener { _, hasFocus ->
            btnFavSeries.alpha = if (hasFocus) 1.0f else 0.85f
        }
        btnContinueWatching.setOnClickListener { resumeWatching() }
        btnContinueWatching.setOnFocusChangeListener { _, hasFocus ->
            btnContinueWatching.alpha = if (hasFocus) 1.0f else 0.85f
        }
    }

}
