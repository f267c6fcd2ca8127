/*
 * Binds a grid of KidsContentItem values handed to ListAdapter. The DIFF callback lets ListAdapter
 * work out the changes off the main thread and update only the rows that changed. Each bind fills
 * the text, progress and poster, and sets a click listener that passes the bound item to
 * onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenriren.zyon.R
import com.fenriren.zyon.models.KidsContentItem

/** The kids grid: poster, title, year and rating, and a bar for a movie in progress. */
class KidsContentAdapter(
    private val onItemClick: (KidsContentItem) -> Unit
) : ListAdapter<KidsContentItem, KidsContentAdapter.KidsViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KidsViewHolder =
        KidsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_kids_content, parent, false))

    override fun onBindViewHolder(holder: KidsViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        // A missing year or rating is dropped before joining, so an item with only a rating shows
        // "★ 7.5" with no leading gap.
        holder.info.text = listOfNotNull(item.year, item.rating?.let { "★ $it" }).joinToString("  ")
        // The bar is hidden when progress is null and reset to 0, so a recycled bar never keeps
        // another item's value.
        holder.progress.visibility = if (item.progress == null) View.GONE else View.VISIBLE
        holder.progress.progress = item.progress ?: 0
        // Glide ties the request to the row view, so a rebind replaces that holder's pending load;
        // the same placeholder shows while loading and when the load fails.
        Glide.with(holder.itemView).load(item.posterUrl).placeholder(R.drawable.placeholder_cover)
            .error(R.drawable.placeholder_cover).into(holder.poster)
        // The listener captures this bind's item and is replaced on each rebind.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class KidsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val poster: ImageView = view.findViewById(R.id.kids_poster)
        val title: TextView = view.findViewById(R.id.kids_title)
        val info: TextView = view.findViewById(R.id.kids_info)
        val progress: ProgressBar = view.findViewById(R.id.kids_progress)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<KidsContentItem>() {
            // Identity is type plus id, so two items of different type that share an id count as
            // separate rows.
            override fun areItemsTheSame(oldItem: KidsContentItem, newItem: KidsContentItem) =
                oldItem.type == newItem.type && oldItem.contentId == newItem.contentId

            // Rows rebind only when equals reports a difference.
            override fun areContentsTheSame(oldItem: KidsContentItem, newItem: KidsContentItem) = oldItem == newItem
        }
    }
}
