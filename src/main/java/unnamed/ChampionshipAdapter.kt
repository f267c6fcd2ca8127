/*
 * Shows one row per championship, each a single TextView with the championship's name. Each bind
 * fills the text and attaches two listeners. A click passes that row's championship to
 * onChampionshipClick. A Right press calls onFocusMatches so the caller can move focus to the
 * match list.
 */
package unnamed

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.R
import com.fenriren.zyon.sports.model.ChampionshipCategory

/**
 * The championships of SportActivity: a click lists that championship's matches, and Right moves
 * the focus on to the match list.
 */
class ChampionshipAdapter(
    private val championships: List<ChampionshipCategory>,
    private val onChampionshipClick: (ChampionshipCategory) -> Unit,
    private val onFocusMatches: () -> Unit
) : RecyclerView.Adapter<ChampionshipAdapter.ViewHolder>() {

    /**
     * The row view is the TextView itself, with no wrapper layout.
     */
    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * The cast requires the root of item_championship to be a TextView, and it throws otherwise.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_championship, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val championship = championships[position]
        /**
         * A null name is shown as empty text, not as "null".
         */
        holder.name.text = championship.categoryName.orEmpty()
        /**
         * Listeners are set again on every bind because holders are recycled. The old lambda would
         * otherwise point at another championship.
         */
        holder.name.setOnClickListener { onChampionshipClick(championship) }
        /**
         * Only the key-down of D-pad Right is consumed. The key-up and every other key return
         * false and keep their default handling.
         */
        holder.name.setOnKeyListener { _, keyCode, event ->
            val right = event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
            if (right) onFocusMatches()
            right
        }
    }

    /**
     * The list is read as given, so changes to it need the caller to notify the adapter.
     */
    override fun getItemCount() = championships.size
}
