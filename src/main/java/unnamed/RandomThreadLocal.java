/*
 * Gives each thread its own Random, made by initialValue on that thread's first get.
 */
package unnamed;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal {
   public RandomThreadLocal() {
   }

   public Random createRandom() {
      return new Random();
   }

   @Override
   public Object initialValue() {
      return new Random();
   }

   public RandomThreadLocal(int ignored) {
   }
}
