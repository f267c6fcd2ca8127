/*
 * Describes a sweep gradient by a packed center offset, required colors and optional stops.
 * createShader turns these into a platform Shader for a given size, and equals, hashCode and
 * toString cover all three fields.
 */
package unnamed;

import android.graphics.Shader;

import java.util.List;

@Immutable
public final class SweepGradientBrush extends Brush {
   public final long center;
   @NotNull
   public final List<ColorValue> colors;
   @NullableType
   public final List<Float> stops;

   public SweepGradientBrush(long center, List<ColorValue> colors, List<Float> stops) {
      this.center = center;
      this.colors = colors;
      this.stops = stops;
   }

   /**
    * The marker parameter is ignored; all values pass straight to the main constructor.
    */
   public SweepGradientBrush(long center, List colors, List stops, DefaultMarker marker) {
      this(center, colors, stops);
   }

   // Bit 2 of the mask marks an omitted stops argument.
   public SweepGradientBrush(long center, List colors, List stops, int mask, DefaultMarker marker) {
      this(center, colors, (mask & 4) != 0 ? null : stops);
   }

   @Override
   @NotNull
   public Shader createShader(long size) {
      // Infinite center coordinates fall back to the size's width or height.
      return ShaderFactory.createSweepGradient(Offsets.isUnspecified(this.center) ? Sizes.center(size)
            : Offsets.Offset(Offset.getX(this.center) == Float.POSITIVE_INFINITY ? SizeValue.getWidth(size) : Offset.getX(this.center),
            Offset.getY(this.center) == Float.POSITIVE_INFINITY ? SizeValue.getHeight(size) : Offset.getY(this.center)),
            this.colors, this.stops);
   }

   @Override
   public boolean equals(@NullableType Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SweepGradientBrush)) {
         return false;
      } else {
         long center = this.center;
         SweepGradientBrush brush = (SweepGradientBrush)other;
         if (!Offset.equalsImpl(center, brush.center)) {
            return false;
         } else if (!Intrinsics.areEqual(this.colors, brush.colors)) {
            return false;
         } else {
            // Two brushes are equal only when center, colors and stops all match, checked in that
            // order.
            return Intrinsics.areEqual(this.stops, brush.stops);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines center, colors and stops with multiplier 31; null stops contribute 0.
      return ((Offset.hashCodeImpl(this.center) * 31 + this.colors.hashCode()) * 31 + (this.stops != null ? this.stops.hashCode() : 0));
   }

   @Override
   @NotNull
   public String toString() {
      String centerText;
      // The center part is left out when center is unspecified, so the text then starts with
      // SweepGradient(colors=.
      if (Offsets.isSpecified(this.center)) {
         centerText = "center=" + Offset.toStringImpl(this.center) + ", ";
      } else {
         centerText = "";
      }

      return StringConcat.builder("SweepGradient(", centerText, "colors=").append(this.colors)
            .append(", stops=").append(this.stops).append(')').toString();
   }
}
