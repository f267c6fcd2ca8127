package unnamed;

/** Marks a class that wraps one value and is compared by it. */
public @interface ValueType {
}
