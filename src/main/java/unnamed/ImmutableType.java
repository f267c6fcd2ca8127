package unnamed;

/** Marks a class whose instances never change. */
public @interface ImmutableType {
}
