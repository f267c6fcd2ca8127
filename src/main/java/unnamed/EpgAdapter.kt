/*
 * Feeds a RecyclerView from a list that submitItems replaces as a whole; each bind copies one
 * EpgDisplayItem into the three views that ViewHolder looks up once per inflated row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.R
import com.fenriren.zyon.models.EpgDisplayItem

/** Programme rows of the guide: time, title (highlighted while on air) and description. */
class EpgAdapter : RecyclerView.Adapter<EpgAdapter.ViewHolder>() {

    private var items: List<EpgDisplayItem> = emptyList()

    /**
     * The list is kept as given, not copied, and notifyDataSetChanged rebinds every visible row
     * since no diff is computed.
     */
    fun submitItems(newItems: List<EpgDisplayItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_epg, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.time.text = item.time
        holder.title.text = item.title
        // The colour is set on every bind, for both cases, because a recycled holder keeps the
        // colour of the row it last showed.
        holder.title.setTextColor(holder.itemView.context.getColor(
            if (item.isCurrentProgram) R.color.live_epg_current else R.color.channel_text_highlighted))
        holder.description.text = item.description.orEmpty()
        // A null or blank description hides the view, so the row shrinks to time and title.
        holder.description.visibility = if (item.description.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.txtEpgTime)
        val title: TextView = view.findViewById(R.id.txtEpgTitle)
        val description: TextView = view.findViewById(R.id.txtEpgDescription)
    }
}
