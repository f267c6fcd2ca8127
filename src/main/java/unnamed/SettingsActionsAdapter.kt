/*
 * Adapter for settings tiles. submitItems replaces the whole list and redraws every tile. Each
 * bind writes a tile's title and optional subtitle and wires its click to the tile's action.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.R

/** The settings grid: one tile per action; a click hands its action to [onActionClick]. */
class SettingsActionsAdapter(
    private val onActionClick: (SettingsAction) -> Unit
) : RecyclerView.Adapter<SettingsActionsAdapter.ActionViewHolder>() {

    private var items: List<SettingsActionItem> = emptyList()

    fun submitItems(list: List<SettingsActionItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder =
        ActionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_settings_action, parent, false))

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // Visibility is set on every bind because holders are reused: a tile without a subtitle
        // must hide the line even if the holder last showed one.
        holder.subtitle.visibility = if (item.subtitle == null) View.GONE else View.VISIBLE
        // Only the action reaches the callback, not the title or position.
        holder.itemView.setOnClickListener { onActionClick(item.action) }
    }

    override fun getItemCount(): Int = items.size

    class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_action_title)
        val subtitle: TextView = view.findViewById(R.id.text_action_subtitle)
    }
}
