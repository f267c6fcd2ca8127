/*
 * Lists a match's broadcast channels as single TextView rows, each labelled with the channel's
 * init text. A click on a row passes that row's channel to onChannelClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.R
import com.fenriren.zyon.sports.model.BroadcastChannel

/** The channels of a match in ChannelPickerDialog, each shown by its name. */
class ChannelAdapter(
    private val channels: List<BroadcastChannel>,
    private val onChannelClick: (BroadcastChannel) -> Unit
) : RecyclerView.Adapter<ChannelAdapter.ViewHolder>() {

    /**
     * The holder is the TextView itself, which the inflate cast below requires as the layout's
     * root.
     */
    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_broadcast_channel, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = channels[position]
        /**
         * A null init is shown as empty text.
         */
        holder.name.text = channel.init.orEmpty()
        /**
         * The listener is replaced on every bind so a recycled row never reports the channel it
         * showed before.
         */
        holder.name.setOnClickListener { onChannelClick(channel) }
    }

    override fun getItemCount() = channels.size
}
