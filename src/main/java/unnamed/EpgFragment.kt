/*
 * Shows one channel's programmes. newInstance packs the channel name and items into the arguments
 * bundle, and onViewCreated reads them back, sets the heading and hands the items to a fresh
 * EpgAdapter. Because the data lives in the arguments, it is restored when the system recreates
 * the fragment.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.R
import com.fenriren.zyon.models.EpgDisplayItem

/** Full programme list of one channel, opened over the live screen by its guide button. */
class EpgFragment : Fragment() {

    companion object {
        private const val ARG_CHANNEL_NAME = "channel_name"
        private const val ARG_ITEMS = "epg_items"

        /**
         * The items must be an ArrayList because Bundle.putParcelableArrayList only takes that
         * type.
         */
        fun newInstance(channelName: String, items: ArrayList<EpgDisplayItem>): EpgFragment =
            EpgFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHANNEL_NAME, channelName)
                    putParcelableArrayList(ARG_ITEMS, items)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_epg, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was made without newInstance.
        val args = requireArguments()
        view.findViewById<TextView>(R.id.txtEpgChannel).text = args.getString(ARG_CHANNEL_NAME)
        // API 33 adds the typed getter; older versions only have the untyped one, which is
        // deprecated from 33 on.
        val items = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelableArrayList(ARG_ITEMS, EpgDisplayItem::class.java)
        } else {
            @Suppress("DEPRECATION") args.getParcelableArrayList(ARG_ITEMS)
        }
        val adapter = EpgAdapter()
        view.findViewById<RecyclerView>(R.id.recyclerEpgPrograms).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // A missing list shows an empty guide instead of failing.
        adapter.submitItems(items.orEmpty())
    }
}
