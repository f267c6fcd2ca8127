/*
 * Backs RandomSource with a per-thread Random: getRandom returns the calling thread's own instance
 * from randomHolder.
 */
package unnamed;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class ThreadLocalRandomHolder extends RandomSource {
   @NotNull
   public final RandomThreadLocal randomHolder = new RandomThreadLocal(0);

   public ThreadLocalRandomHolder() {
      super(0);
   }

   @Override
   @NotNull
   public Random getRandom() {
      Object value = this.randomHolder.get();
      return (Random)value;
   }
}
