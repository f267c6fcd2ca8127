/*
 * Gson TypeToken capturing Map<String, EpisodeProgress>, used by loadRecentMap to decode the
 * recent blob.
 */
package unnamed;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class RecentMapType extends TypeToken<Map<String, ? extends EpisodeProgressManager.EpisodeProgress>> {
}
