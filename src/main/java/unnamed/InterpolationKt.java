/*
 * Helpers for blending paint values: NaN fallbacks for floats, alpha scaling of packed colours,
 * and interpolation between two Paint values that picks its method by the kinds of the two paints.
 */
package unnamed;

public final class InterpolationKt {

    public static final float ifNaN(float _this, Function0<Float> other) {
        return Float.isNaN(_this) ? ((Number)other.get()).floatValue() : _this;
    }

    public static final float resolveNaN(float f,  Function0 ft) {
        return ifNaN(f, ft);
    }


    /**
     * Returns the colour unchanged when alpha is NaN or at least 1; otherwise it scales the alpha
     * channel, e.g. 0.8 times 0.5 gives 0.4, and mask 14 leaves the other three channels at their
     * defaults.
     */
    public static final long timesAlpha(long _this, float alpha) {
        return Float.isNaN(alpha) || alpha >= 1.0F ? _this : Color.copy$default(_this, Color.alpha(_this) * alpha, 0.0F, 0.0F, 0.0F, 14, (Object)null);
    }

    @NotNull
    public static final Paint lerp(@NotNull Paint start, @NotNull Paint stop, float fraction) {
        // Two colour paints blend as colours; two brush paints blend their brushes and their
        // alphas separately; one of each goes to BrushKt.lerp on the Paint values themselves.
        if (!(start instanceof BrushPaint) && !(stop instanceof BrushPaint)) {
            return Paint.INSTANCE.ofColor(ColorKt.lerp(start.getColor(), stop.getColor(), fraction));
        } else if ((start instanceof BrushPaint) && stop instanceof BrushPaint) {
            Paint.Companion companion = Paint.INSTANCE;
            Brush brush = BrushKt.lerp(((BrushPaint)start).brush, ((BrushPaint)stop).brush, fraction);
            float startAlpha = ((BrushPaint)start).alpha;
            float stopAlpha = ((BrushPaint)stop).alpha;
            return companion.ofBrush(brush, MathHelpersKt.lerp(startAlpha, stopAlpha, fraction));
        } else {
            return BrushKt.lerp(start, stop, fraction);
        }
    }
}
