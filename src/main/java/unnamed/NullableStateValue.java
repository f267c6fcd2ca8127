package unnamed;

/** A state value that may hold null. */
public interface NullableStateValue {
}
