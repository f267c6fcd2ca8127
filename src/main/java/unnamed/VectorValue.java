package unnamed;

/** A value in vector form, as a {@link ValueHandle} converts it. */
public interface VectorValue {
}
