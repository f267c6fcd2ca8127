package com.fenriren.zyon.services

import android.util.Base64
import com.fenriren.zyon.models.EpgDisplayItem
import com.fenriren.zyon.models.EpgResponse
import com.fenriren.zyon.network.PlayerApiClient
import com.google.gson.Gson
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Programme guide of one live channel, from the portal's player API (get_short_epg). */
class EpgService {

    /**
     * Returns the channel's next programmes in the order the server sends them; an unreachable
     * server or an unknown channel gives an empty list. Titles and descriptions arrive base64.
     */
    suspend fun fetchChannelEpg(serverUrl: String, username: String, password: String, streamId: Long): List<EpgDisplayItem> {
        val url = serverUrl.trimEnd('/') + "/player_api.php?username=" + URLEncoder.encode(username, "UTF-8") +
            "&password=" + URLEncoder.encode(password, "UTF-8") + "&action=get_short_epg&stream_id=" + streamId
        val body = PlayerApiClient.fetch("get_short_epg", url, PlayerApiClient.ServiceType.CONTENT) ?: return emptyList()
        val listings = Gson().fromJson(body, EpgResponse::class.java)?.epgListings ?: return emptyList()
        val now = System.currentTimeMillis() / 1000
        val clock = SimpleDateFormat("HH:mm", Locale.getDefault())
        return listings.map { program ->
            val start = program.startTimestamp.toLongOrNull() ?: 0L
            val stop = program.stopTimestamp.toLongOrNull() ?: 0L
            EpgDisplayItem(
                time = clock.format(Date(start * 1000)) + " - " + clock.format(Date(stop * 1000)),
                title = decode(program.title),
                description = program.description?.let { decode(it) },
                isCurrentProgram = start <= now && now < stop,
                startTimestamp = start,
                stopTimestamp = stop
            )
        }
    }

    // Text that is not base64 is shown as it came.
    private fun decode(value: String): String = try {
        String(Base64.decode(value, Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        value
    }
}
