/*
 * Shows a dialog listing one category's channels, which are loaded off the main thread. The dialog
 * is built and shown at once. A coroutine on the caller's scope then queries the database on the
 * IO dispatcher and either fills the list or reveals the empty container. Each tap is checked
 * against the channel's init value before the caller's callback runs.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriren.zyon.ResourceIds
import com.fenriren.zyon.sports.database.SportsDatabase
import com.fenriren.zyon.sports.model.BroadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ChannelPickerDialog {

    /**
     * Shows a dialog listing the channels returned for [categoryId].
     *
     * @param activity The activity context
     * @param categoryId The id passed to the channel query
     * @param scope CoroutineScope used to launch the DB query
     * @param onChannelSelected Called with the selected channel when its init value is not blank
     * @return The shown AlertDialog
     */
    fun show(
        activity: Activity,
        categoryId: Int,
        scope: CoroutineScope,
        onChannelSelected: (BroadcastChannel) -> Unit
    ): AlertDialog {

        val view = LayoutInflater.from(activity)
            .inflate(ResourceIds.Menu.channelPickerDialog, null)
        // Despite its name, this holds a LinearLayout container, which is made visible only when
        // the query returns no channels.
        val emptyText = view.findViewById<LinearLayout>(ResourceIds.Layout.emptyContainer)
        val recycler = view.findViewById<RecyclerView>(ResourceIds.Layout.channelList).apply {
            layoutManager = LinearLayoutManager(activity)
        }

        val dialog = AlertDialog.Builder(activity)
            .setView(view)
            .create()

        // The dialog is shown before this query finishes, so the list starts blank and fills in
        // once the results arrive.
        scope.launch {
            val channels = withContext(Dispatchers.IO) {
                SportsDatabase.getInstance(activity)
                    .categoryDao
                    .getChannels(categoryId)
            }

            if (channels.isEmpty()) {
                emptyText.visibility = View.VISIBLE
            } else {
                // On the empty path no adapter is set, so the recycler stays blank next to the
                // visible empty container.
                recycler.adapter = ChannelAdapter(channels) { channel ->
                    val init = channel.init?.trim().orEmpty()
                    // A null init and an init of only spaces both become "" and show the toast
                    // instead of calling back; this code never dismisses the dialog on either
                    // path.
                    if (init.isNotEmpty()) {
                        onChannelSelected(channel)
                    } else {
                        Toast.makeText(activity, "Canal inválido", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        dialog.show()

        // This runs after show(), when the window exists; the transparent background leaves only
        // the inflated layout's own drawing visible.
        dialog.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        return dialog
    }
}
