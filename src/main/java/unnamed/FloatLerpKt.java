package unnamed;

public final class FloatLerpKt {
   /**
    * Forwards to MathHelpers.lerp with the arguments in the same order.
    */
   @InlineMarker
   public static final float lerp(float start, float stop, float fraction) {
      return MathHelpers.lerp(start, stop, fraction);
   }
}
