/*
 * Runs block while holding lock's monitor and returns its result; an exception from block
 * propagates after the monitor is released.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import java.util.function.Supplier;

public final class SynchronizedUtilsKt {
   public static final <T> T synchronizedInvoke(@NotNull Object lock, @NotNull Supplier<? extends T> block) {
      Object result;
      synchronized(lock) {
         result = block.get();
      }

      return (T) result;
   }
}
