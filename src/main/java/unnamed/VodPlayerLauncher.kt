package unnamed

import android.app.Activity
import android.content.Intent
import com.fenriren.zyon.VideoPlayerActivity
import com.fenriren.zyon.models.VodStream
import com.google.gson.Gson

/**
 * Opens a movie in VideoPlayerActivity.
 */
object VodPlayerLauncher {

    /** Offers resume or start over when the movie has saved progress, then plays it. */
    fun open(activity: Activity, stream: VodStream, username: String) = VodDialogs.show(activity, stream, username)

    /** A start position of 0 plays from the beginning whatever progress is stored. */
    fun launch(activity: Activity, stream: VodStream, startPosition: Long) {
        activity.startActivity(
            Intent(activity, VideoPlayerActivity::class.java)
                .putExtra("vod_stream_json", Gson().toJson(stream))
                .putExtra("start_position", startPosition)
        )
    }
}
