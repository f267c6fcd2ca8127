/*
 * Declares an animation handle that callers position by play time or by a fraction from 0 to 1,
 * start, and observe through Consumer callbacks that each receive the animator itself.
 */
package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

public interface Animator2 {
   @IntRange(
      from = 0L
   )
   long getDuration();

   void addListener(@NonNull Consumer<Animator2> var1);

   void addEndListener(@NonNull Consumer<Animator2> var1);

   @IntRange(
      from = 0L
   )
   long getCurrentPlayTime();

   void start();

   @FloatRange(
      from = 0.0D,
      to = 1.0D
   )
   float getCurrentFraction();

   void addPauseListener(@NonNull Consumer<Animator2> var1);

   boolean isReady();

   void setCurrentFraction(@FloatRange(
   from = 0.0D,
   to = 1.0D
) float var1);

   /**
    * Both setters carry the same range annotations as their getters, so a value read from one
    * getter can be passed straight back in.
    */
   void setCurrentPlayTime(@IntRange(
   from = 0L
) long var1);

   void post(@NonNull Runnable var1);

   void removeListener(@NonNull Consumer<Animator2> var1);
}
