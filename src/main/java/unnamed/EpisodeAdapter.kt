/*
 * Backs a RecyclerView list of series episodes and tracks a single selected row, whose highlight
 * is redrawn through a "visual_update" payload so only alpha and title colour change rather than
 * the whole row being rebound. setEpisodes replaces the list, clears the selection and, when a
 * RecyclerView is attached, posts a scroll to the first row, which also selects it. Each holder
 * fills in the episode code, title, a meta line (duration and reformatted release date), a
 * description, a poster and a watch-progress bar. Progress needs both a series id and the tracker
 * obtained on attach, so rows bound without either hide the bar. A poster falls back to the
 * adapter-wide coverUrl and then to a placeholder.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.ResourceIds
import com.fenriren.zyon.models.SeriesEpisode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * onEpisodeFocus fires only when focus lands on a row that is not already selected, and coverUrl
 * is the fallback image for rows with no still or whose still fails to load.
 */
class EpisodeAdapter(
    private val onEpisodeClick: (SeriesEpisode) -> Unit,
    private val onEpisodeFocus: ((SeriesEpisode) -> Unit)? = null,
    private val coverUrl: String? = null,
    initialSeriesId: String? = null
) : RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>() {

    private val episodes = mutableListOf<SeriesEpisode>()
    private var recyclerView: RecyclerView? = null
    private var progressTracker: EpisodeProgressManager? = null
    private var seriesId: String? = initialSeriesId
    /**
     * -1 means no selection; setSelectedIndex only ever stores an in-range index, and setEpisodes
     * resets it to -1.
     */
    private var selectedIndex = -1

    init {
        // Stable ids come from getItemId, letting RecyclerView match rows by episode id rather
        // than by position across notifyDataSetChanged.
        setHasStableIds(true)
    }

    private fun scrollToStart() {
        recyclerView?.scrollToPosition(0)
        // Selecting row 0 notifies it with the visual payload, so the first row is highlighted
        // after every list replacement.
        setSelectedIndex(0)
    }

    private fun refreshAndScroll() {
        notifyDataSetChanged()
        if (episodes.isNotEmpty()) {
            // The scroll is posted so it runs after this call returns, once the data-set change
            // has been queued; on an empty list there is nothing to scroll to or select.
            recyclerView?.post { scrollToStart() }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Dropping the reference makes a pending posted scroll a no-op; progressTracker is kept.
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val episode = episodes[position]
        holder.bind(episode, position == selectedIndex)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int, payloads: MutableList<Any>) {
        // A selection change carries only the visual payload and reapplies alpha and colour; any
        // other update falls back to a full bind through the two-argument overload.
        if (payloads.isNotEmpty() && payloads.contains("visual_update")) {
            holder.setFocusVisual(position == selectedIndex)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIds.Menu.itemEpisode, parent, false)
        return EpisodeViewHolder(view)
    }

    /**
     * Out-of-range values such as -1 or episodes.size are ignored. For example, moving from 2 to 5
     * notifies rows 2 and 5, while moving from -1 to 0 notifies only row 0.
     */
    fun setSelectedIndex(index: Int) {
        if (index in 0 until episodes.size) {
            val oldIndex = selectedIndex
            if (oldIndex != index) {
                selectedIndex = index
                if (oldIndex != -1) notifyItemChanged(oldIndex, "visual_update")
                notifyItemChanged(index, "visual_update")
            }
        }
    }

    fun setEpisodes(episodeList: List<SeriesEpisode>) {
        episodes.clear()
        episodes.addAll(episodeList)
        selectedIndex = -1 // Reset selection
        // The refresh runs at once; the scroll is posted to the attached RecyclerView. With none
        // attached, the null check skips the scroll.
        refreshAndScroll()
    }

    fun updateEpisodeDetails(episodeId: String, overview: String?, stillPath: String?) {
        // Only the first episode with a matching id is updated, and an unknown id is ignored.
        val index = episodes.indexOfFirst { it.episodeId == episodeId }
        if (index != -1) {
            val ep = episodes[index]
            // A null argument keeps the existing value, so these fields can be replaced here but
            // never cleared.
            episodes[index] = ep.copy(
                stillPath = stillPath ?: ep.stillPath,
                overview = overview ?: ep.overview
            )
            // A full rebind without a payload, so bind re-checks the poster tag and reloads the
            // image if stillPath changed.
            notifyItemChanged(index)
        }
    }

    fun setSeriesId(value: String?) {
        if (seriesId == value) return
        seriesId = value
        // Every row is rebound because progress lookups depend on seriesId; setting the same value
        // again does nothing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = episodes.size

    override fun getItemId(position: Int): Long {
        val episode = episodes.getOrNull(position)
        // If no episode exists at the position, the position itself is used as the id.
        return episode?.episodeId?.hashCode()?.toLong() ?: position.toLong()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // The tracker only becomes available here, so rows bound before attach show no progress
        // bar until they are rebound.
        progressTracker = EpisodeProgressManager.getInstance(recyclerView.context)
    }

    inner class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val poster: ImageView = itemView.findViewById(ResourceIds.Layout.episodePoster)
        private val progressBar: android.widget.ProgressBar = itemView.findViewById(ResourceIds.Layout.episodeProgress)
        private val episodeCode: TextView = itemView.findViewById(ResourceIds.Layout.episodeCode)
        private val title: TextView = itemView.findViewById(ResourceIds.Layout.episodeTitle)
        private val metaText: TextView = itemView.findViewById(ResourceIds.Layout.episodeMeta)
        private val overview: TextView = itemView.findViewById(ResourceIds.Layout.episodeOverview)

        init {
            itemView.setOnClickListener {
                // During layout or removal bindingAdapterPosition can be RecyclerView.NO_POSITION,
                // in which case getOrNull returns null and the click is dropped.
                val episode = this@EpisodeAdapter.episodes.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                this@EpisodeAdapter.setSelectedIndex(bindingAdapterPosition)
                onEpisodeClick(episode)
            }
            itemView.setOnFocusChangeListener { view, hasFocus ->
                val position = bindingAdapterPosition
                val episode = episodes.getOrNull(position) ?: return@setOnFocusChangeListener
                if (hasFocus) {
                    view.alpha = 1.0f
                    title.setTextColor(view.context.getColor(ResourceIds.Attr.textFocused))
                    // The focus callback runs only when the selection actually moves, so focus
                    // returning to the selected row does not fire it again.
                    if (position != selectedIndex) {
                        setSelectedIndex(position)
                        onEpisodeFocus?.invoke(episode)
                    }
                } else if (position != selectedIndex) {
                    view.alpha = 0.85f
                    title.setTextColor(view.context.getColor(ResourceIds.Attr.textUnfocused))
                }
            }
            itemView.setOnKeyListener { view, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                val position = bindingAdapterPosition
                // Returns false for every key, so no key event is consumed here.
                false
            }
        }

        /**
         * Patterns are tried in order with strict parsing, and the first success is re-emitted as
         * dd/MM/yyyy; if none match, the input is returned unchanged.
         */
        private fun parseDate(input: String): String {
            try {
                val inputPatterns = listOf(
                    SimpleDateFormat("yyyy-MM-dd", Locale.US),
                    SimpleDateFormat("dd/MM/yyyy", Locale.US),
                    SimpleDateFormat("yyyy/MM/dd", Locale.US),
                    SimpleDateFormat("MM/dd/yyyy", Locale.US)
                ).onEach { it.isLenient = false }
                val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.forLanguageTag("pt-BR"))
                // A slash date whose second field exceeds 12 fails dd/MM/yyyy under strict parsing
                // and is then read as MM/dd/yyyy; ambiguous slash dates are always read day-first.
                for (pattern in inputPatterns) {
                    try {
                        return outputFormat.format(pattern.parse(input)!!)
                    } catch (e: Exception) {
                        continue
                    }
                }
            } catch (e: Exception) {
                // Fall back to the raw input below
            }
            return input
        }

        private fun formatDuration(durationSecs: Int): String {
            // Integer division truncates, so 150 seconds shows as 2 minutes and anything under 60
            // shows as 0.
            val minutes = durationSecs / 60
            return itemView.context.getString(ResourceIds.StringRes.durationMinutes, minutes)
        }

        private fun updateProgress(episode: SeriesEpisode) {
            val sid = seriesId
            val tracker = progressTracker
            if (sid == null || tracker == null) {
                progressBar.visibility = View.GONE
                return
            }
            // The lookup key is built from the episode's own fields, while the tracker is also
            // given the adapter's current seriesId.
            val epnum = EpisodeProgressKeys.buildKey(
                episode.episodeId,
                episode.seriesId,
                episode.tmdbId,
                episode.title,
                episode.seasonNumber,
                episode.episodeNumber
            )
            val progress = tracker.getProgressFraction(episode.episodeId, sid, epnum)
            // Fractions of 0.02 or less hide the bar. For example, 0.5 shows 50, and any value
            // above 1 is capped at 100.
            if (progress > 0.02f) {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = (progress.coerceAtMost(1.0f) * 100).toInt()
            } else {
                progressBar.visibility = View.GONE
            }
        }

        fun bind(episode: SeriesEpisode, isSelected: Boolean) {
            // Episode code
            episodeCode.text = episode.episodeCode

            // Title
            title.text = episode.title

            // Meta line: duration · release date
            val metaParts = mutableListOf<String>()
            val duration = episode.duration
            val durationSecs = episode.durationSecs
            when {
                // The duration string wins unless it is blank or "00:00:00"; otherwise positive
                // seconds are used, and with neither the meta line has no duration part.
                !duration.isNullOrBlank() && duration != "00:00:00" -> metaParts.add(duration)
                durationSecs != null && durationSecs > 0 -> metaParts.add(formatDuration(durationSecs))
            }
            val releaseDate = episode.releaseDate
            if (!releaseDate.isNullOrBlank()) {
                metaParts.add(parseDate(releaseDate))
            }
            // The meta line is hidden only when it has neither a duration nor a date.
            if (metaParts.isEmpty()) {
                metaText.visibility = View.GONE
            } else {
                metaText.visibility = View.VISIBLE
                metaText.text = metaParts.joinToString(" · ")
            }

            // Description
            val desc = episode.overview?.takeIf { it.isNotBlank() }
                ?: episode.plot?.takeIf { it.isNotBlank() }
            // overview is preferred over plot, and a blank value in either counts as absent.
            if (!desc.isNullOrBlank()) {
                overview.visibility = View.VISIBLE
                overview.text = desc
            } else {
                overview.visibility = View.GONE
            }

            // Poster image
            val stillPath = episode.stillPath ?: episode.coverBig
            // The tag holds the path last requested for this ImageView, so rebinding a recycled or
            // refreshed row with the same path skips reloading the image.
            if (poster.tag as? String != stillPath) {
                poster.tag = stillPath
                if (!stillPath.isNullOrEmpty()) {
                    // If this load fails, PosterLoadListener switches to coverUrl or the
                    // placeholder.
                    Glide.with(itemView)
                        .load(stillPath)
                        .placeholder(ResourceIds.Drawable2.episodePlaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .listener(PosterLoadListener(stillPath, this@EpisodeAdapter, this))
                        .into(poster)
                } else if (!this@EpisodeAdapter.coverUrl.isNullOrEmpty()) {
                    // With no still at all, the series cover is loaded directly, using the
                    // placeholder as its error image.
                    Glide.with(itemView)
                        .load(this@EpisodeAdapter.coverUrl)
                        .placeholder(ResourceIds.Drawable2.episodePlaceholder)
                        .error(ResourceIds.Drawable2.episodePlaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .into(poster)
                } else {
                    poster.setImageResource(ResourceIds.Drawable2.episodePlaceholder)
                }
            }

            // Progress
            updateProgress(episode)

            // Applied last so the selection state decides the final alpha and title colour.
            setFocusVisual(isSelected)
        }

        fun setFocusVisual(focused: Boolean) {
            if (focused) {
                itemView.alpha = 1.0f
                title.setTextColor(itemView.context.getColor(ResourceIds.Attr.textFocused))
            } else {
                itemView.alpha = 0.85f
                title.setTextColor(itemView.context.getColor(ResourceIds.Attr.textUnfocused))
            }
        }

        /**
         * Captures the still path the request was made for, so a failure that arrives after the
         * holder has been rebound can be recognised.
         */
        private inner class PosterLoadListener(
            private val stillPath: String,
            private val adapter: EpisodeAdapter,
            private val holder: EpisodeViewHolder
        ) : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                if (!adapter.coverUrl.isNullOrEmpty()) {
                    // Posted so the fallback request starts after this callback returns; the tag
                    // check skips it if the holder now shows a different path.
                    poster.post {
                        if (poster.tag as? String == stillPath) loadPoster(holder, adapter)
                    }
                    // Returning true marks the failure as handled, so Glide does not apply its own
                    // failure handling to the target.
                    return true
                } else {
                    poster.setImageResource(ResourceIds.Drawable2.episodePlaceholder)
                    return true
                }
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean = false

            private fun loadPoster(holder: EpisodeViewHolder, adapter: EpisodeAdapter) {
                // Same options as the direct cover load in bind, with the placeholder also used as
                // the error image.
                Glide.with(holder.itemView)
                    .load(adapter.coverUrl)
                    .placeholder(ResourceIds.Drawable2.episodePlaceholder)
                    .error(ResourceIds.Drawable2.episodePlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .into(holder.poster)
            }
        }
    }
}
