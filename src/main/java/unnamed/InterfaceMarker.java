package unnamed;

/** Marks an interface meant to be implemented by a lambda. */
public @interface InterfaceMarker {
}
