/*
 * Forwards show and hide requests to the given handler; the animate argument never reaches the
 * handler.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DispatchHelper {

   public static void dispatchShow(Entry.Handler handler, @NonNull Entry entry, boolean animate) {
      handler.show(entry);
   }

   public static void dispatchHide(Entry.Handler handler, @NonNull Entry entry, boolean animate) {
      handler.hide(entry);
   }
}
