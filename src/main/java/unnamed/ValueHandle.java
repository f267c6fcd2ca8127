package unnamed;

/** Handle of a value of type T kept in vector form V. */
public interface ValueHandle<T, V extends VectorValue> {
}
