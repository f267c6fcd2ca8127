/*
 * Subclassing keeps the full map type visible to Gson at runtime.
 */
package unnamed;

import java.util.Map;

public final class FavoritesMapType extends com.google.gson.reflect.TypeToken<Map<String, ? extends SeriesFavoriteManager.FavoriteSeriesEntry>> {
}
