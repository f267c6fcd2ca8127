/*
 * Season list with one selected row tracked by index. setSeasons resets the selection to none
 * (-1). selectSeason moves it, redraws only the old and new rows, then reports the choice. Binding
 * highlights the row whose position equals selectedIndex.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.R
import com.fenriren.zyon.models.SeriesSeason

/**
 * The seasons column of the series info screen. Picking a season (click or selectSeason) marks it
 * and hands it, with its position, to [onSeasonSelected].
 */
class SeasonAdapter(
    private val onSeasonSelected: (SeriesSeason, Int) -> Unit
) : RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder>() {

    private var seasons: List<SeriesSeason> = emptyList()
    private var selectedIndex = -1

    fun setSeasons(list: List<SeriesSeason>) {
        seasons = list
        selectedIndex = -1
        notifyDataSetChanged()
    }

    fun selectSeason(index: Int) {
        // An index outside the list, such as -1 or size, is ignored with no redraw and no
        // callback.
        val season = seasons.getOrNull(index) ?: return
        val old = selectedIndex
        selectedIndex = index
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(index)
        onSeasonSelected(season, index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder =
        SeasonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_season, parent, false) as TextView)

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        val season = seasons[position]
        // A season without a name shows its number, or 0 when that is null too: seasonNumber 2
        // gives "Temporada 2".
        holder.name.text = season.name ?: "Temporada ${season.seasonNumber ?: 0}"
        holder.name.isSelected = position == selectedIndex
        holder.name.setTextColor(holder.name.context.getColor(
            if (position == selectedIndex) R.color.focused_item_text_color else R.color.text_color))
        // The position is read at click time so a moved row reports its current index; NO_POSITION
        // (-1) falls into the ignored case of selectSeason.
        holder.name.setOnClickListener { selectSeason(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = seasons.size

    class SeasonViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
