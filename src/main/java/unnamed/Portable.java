package unnamed;

/** Marks a type that compiles on every platform the library targets. */
public @interface Portable {
}
