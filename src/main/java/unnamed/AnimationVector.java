package unnamed;

/** A value in the vector form that animations work on. */
public abstract class AnimationVector {
}
