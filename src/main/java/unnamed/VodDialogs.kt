package unnamed

import android.app.Activity
import android.text.format.DateUtils
import androidx.appcompat.app.AlertDialog
import com.fenriren.zyon.models.VodStream

/**
 * Play options of a movie: resume from the saved position or start over.
 */
object VodDialogs {

    fun show(activity: Activity, stream: VodStream, username: String) {
        val entry = VodProgressManager.Companion.getInstance(activity)
            .getEntriesByStreamIds(username, listOf(stream.streamId.toString()))[stream.streamId]
        // Same rule as the player's own resume: unfinished progress past 5 s; otherwise it just plays.
        if (entry == null || entry.isCompleted || entry.position <= 5000L) {
            VodPlayerLauncher.launch(activity, stream, 0L)
            return
        }
        val options = arrayOf("Continuar de " + DateUtils.formatElapsedTime(entry.position / 1000), "Começar do início")
        AlertDialog.Builder(activity)
            .setTitle(stream.title ?: stream.name)
            .setItems(options) { _, which -> VodPlayerLauncher.launch(activity, stream, if (which == 0) entry.position else 0L) }
            .setNegativeButton("Cancelar", null)
            .show()
    }
}
