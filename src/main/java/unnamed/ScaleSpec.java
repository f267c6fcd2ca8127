/*
 * Immutable value holding a target scale factor, a packed transform origin and the Float animation
 * spec that drives the scale. equals and hashCode cover all three fields: the scale is compared by
 * bit pattern and the origin through the graphics helpers, so equal specs hash alike. copy$default
 * builds a copy and takes from the receiver each field whose mask bit is set.
 */
package unnamed;

@Immutable
public final class ScaleSpec {
   public static final int $stable = 0;
   public final float scale;
   /**
    * Packed origin value, compared, hashed and printed through the graphics helpers rather than as
    * a raw long.
    */
   public final long transformOrigin;
   @NotNull
   public final AnimationSpec<Float> animationSpec;

   public ScaleSpec(float scale, long transformOrigin, AnimationSpec<Float> animationSpec) {
      super();
      this.scale = scale;
      this.transformOrigin = transformOrigin;
      this.animationSpec = animationSpec;
   }

   /**
    * The marker argument is ignored; it only gives this constructor a separate signature.
    */
   public ScaleSpec(float scale, long transformOrigin, AnimationSpec animationSpec, DefaultConstructorMarker marker) {
      this(scale, transformOrigin, animationSpec);
   }

   public final float component1() {
      return this.scale;
   }

   public final long component2() {
      return this.transformOrigin;
   }

   @NotNull
   public final AnimationSpec<Float> component3() {
      return this.animationSpec;
   }

   @NotNull
   public final ScaleSpec copy(float scale, long transformOrigin, @NotNull AnimationSpec<Float> animationSpec) {
      return new ScaleSpec(scale, transformOrigin, animationSpec);
   }

   @Override
   public boolean equals(@NonNullReturn Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScaleSpec)) {
         return false;
      } else {
         ScaleSpec spec = (ScaleSpec) other;
         // Float.compare treats every NaN as equal and 0.0f as different from -0.0f. This matches
         // floatToIntBits in hashCode, so equal specs get equal hashes.
         if (Float.compare(this.scale, spec.scale) != 0) {
            return false;
         } else if (!androidx.compose.ui.graphics.f.i(this.transformOrigin, spec.transformOrigin)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.animationSpec, spec.animationSpec);
         }
      }
   }

   @NotNull
   public final AnimationSpec<Float> getAnimationSpec() {
      return this.animationSpec;
   }

   public final float getScale() {
      return this.scale;
   }

   public final long getTransformOrigin() {
      return this.transformOrigin;
   }

   @Override
   public int hashCode() {
      int scaleHash = Float.floatToIntBits(this.scale);
      int originHash = androidx.compose.ui.graphics.f.m(this.transformOrigin);
      return (scaleHash * 31 + originHash) * 31 + this.animationSpec.hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      return "Scale(scale=" + this.scale + ", transformOrigin=" + androidx.compose.ui.graphics.f.n(this.transformOrigin) + ", animationSpec=" + this.animationSpec + ')';
   }

   /**
    * Bit 1 keeps the receiver's scale, bit 2 its origin and bit 4 its animation spec. For example,
    * mask 5 keeps scale and animationSpec and takes the transformOrigin argument.
    */
   public static ScaleSpec copy$default(ScaleSpec spec, float scale, long transformOrigin, AnimationSpec<Float> animationSpec, int mask, Object marker) {
      if ((mask & 1) != 0) {
         scale = spec.scale;
      }

      if ((mask & 2) != 0) {
         transformOrigin = spec.transformOrigin;
      }

      if ((mask & 4) != 0) {
         animationSpec = spec.animationSpec;
      }

      return spec.copy(scale, transformOrigin, animationSpec);
   }
}
