package unnamed;

import java.util.Map;

/**
 * Gives Gson the full generic map type, so values are built as EpisodeProgress.
 */
public final class ProgressMapType extends TypeToken<Map<String, ? extends EpisodeProgressManager.EpisodeProgress>> {
}
