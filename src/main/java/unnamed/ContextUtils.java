/*
 * Reads the Context of a framework (android.app) Fragment.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

/** Context helpers for framework fragments. */
public final class ContextUtils {
    /**
     * This simply forwards to Fragment.getContext().
     */
    @Deprecated
    public static Context getContext(Fragment fragment) {
        return fragment.getContext();
    }
}
