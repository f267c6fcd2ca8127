/*
 * Captures the generic type Map<String, VodProgressEntry> so Gson can rebuild stored progress
 * maps.
 */
package unnamed;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class ProgressMapTypeToken extends TypeToken<Map<String, ? extends VodProgressManager.VodProgressEntry>> {
}
