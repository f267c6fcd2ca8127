package unnamed;

/** A state value that is never null. */
public interface StateValue {
}
