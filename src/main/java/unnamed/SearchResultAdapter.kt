/*
 * Adapter for search hits. submitItems swaps in a whole list and redraws every row, and each bind
 * fills one row from the hit at its position. A click passes the bound hit object itself to the
 * callback, not its index.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenriren.zyon.R
import com.fenriren.zyon.models.SearchResultItem

/** One row of global search hits (poster, title, tag); a click hands the hit to [onItemClick]. */
class SearchResultAdapter(
    private val onItemClick: (SearchResultItem) -> Unit
) : RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder>() {

    private var items: List<SearchResultItem> = emptyList()

    fun submitItems(list: List<SearchResultItem>) {
        // The list is held as given, and notifyDataSetChanged rebinds all rows because no diff is
        // computed.
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false))

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // The cover placeholder shows while the image loads and stays when loading fails.
        Glide.with(holder.itemView).load(item.imageUrl).placeholder(R.drawable.placeholder_cover)
            .error(R.drawable.placeholder_cover).into(holder.image)
        // The listener captures this bind's item, so a reused holder gets a new listener on every
        // bind.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.search_result_image)
        val title: TextView = view.findViewById(R.id.search_result_title)
        val subtitle: TextView = view.findViewById(R.id.search_result_subtitle)
    }
}
