/*
 * Forwards to the Compose float lerp; for example start 0, stop 10 and fraction 0.25 give 2.5.
 */
package unnamed;

import androidx.compose.ui.util.MathHelpersKt;

public final class FloatLerpKt {
   @InlineMarker
   public static final float lerp(float start, float stop, float fraction) {
      return MathHelpersKt.lerp(start, stop, fraction);
   }
}
