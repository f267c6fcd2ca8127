/*
 * Extends BaseProvider with a nullable source, a total, first and last update values, and refresh.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface StreamProvider extends BaseProvider {
   @Nullable
   String getSource();

   int getTotal();

   long getFirstUpdated();

   long getLastUpdated();

   void refresh();
}
