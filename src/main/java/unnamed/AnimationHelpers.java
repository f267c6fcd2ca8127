/*
 * Static helpers that build Compose animation objects: a float decay animation from a float decay
 * spec, a target-based animation from a spec and a type converter, and one that works directly on
 * animation vectors through identity converters. Two more helpers read an animation's duration in
 * milliseconds and its value at a play time.
 */
package unnamed;

public final class AnimationHelpers {

    @NotNull
    public static final DecayAnimation<Float, AnimationVector1D> createFloatAnimation(@NotNull FloatDecayAnimationSpec floatDecayAnimationSpec, float initialValue, float initialVelocity) {
        // Wraps the float spec so it can be vectorized; the float converter then maps the Float
        // value to a one-dimensional vector, and the initial velocity is passed directly as that
        // vector.
        DecayAnimationSpecImpl decayAnimationSpec = new DecayAnimationSpecImpl<>(floatDecayAnimationSpec);
        TwoWayConverter twoWayConverterFloatConverter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
        return new DecayAnimation<>(decayAnimationSpec.vectorize(twoWayConverterFloatConverter), twoWayConverterFloatConverter, Float.valueOf(initialValue), new AnimationVector1D(initialVelocity));
    }

    public static DecayAnimation createFloatAnimation$default(FloatDecayAnimationSpec floatDecayAnimationSpec, float initialValue, float initialVelocity, int mask, Object other) {
        // Bit 4 marks the third argument as omitted, so the velocity defaults to 0.
        if ((mask & 4) != 0) {
            initialVelocity = 0.0f;
        }
        return createFloatAnimation(floatDecayAnimationSpec, initialValue, initialVelocity);
    }

    @NotNull
    public static final <T, V extends AnimationVector> TargetBasedAnimation<T, V> createAnimation(@NotNull AnimationSpec<T> animationSpec, @NotNull TwoWayConverter<T, V> twoWayConverter, T initialValue, T targetValue, T initialVelocity) {
        // Only the velocity is converted here; the start and target values stay in type T.
        return new TargetBasedAnimation<>(animationSpec, twoWayConverter, initialValue, targetValue, (V) twoWayConverter.getConvertToVector().invoke(initialVelocity));
    }

    public static final long getDurationMillis(@NotNull Animation<?, ?> animation) {
        // Integer division truncates: 1,999,999 ns gives 1 ms.
        return animation.getDurationNanos() / 1000000;
    }

    public static final <T, V extends AnimationVector> T getValueAtTime(@NotNull Animation<T, V> animation, long playTimeNanos) {
        return animation.getValueFromNanos(playTimeNanos);
    }

    public static final long MICROS_PER_MILLI = 1000;
    public static final long NANOS_PER_MILLI = 1000000;

    @NotNull
    public static final <V extends AnimationVector> TargetBasedAnimation<V, V> createVectorizedAnimation(@NotNull VectorizedAnimationSpec<V> vectorizedAnimationSpec, @NotNull V initialValue, @NotNull V targetValue, @NotNull V initialVelocity) {
        // Both directions of the converter return their argument unchanged, so T and V are the
        // same vector type.
        return new TargetBasedAnimation<>(vectorizedAnimationSpec, VectorConvertersKt.TwoWayConverter(IdentityVectorOne.INSTANCE, IdentityVectorTwo.INSTANCE), initialValue, targetValue, initialVelocity);
    }
}
