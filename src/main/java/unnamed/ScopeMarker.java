package unnamed;

/** Marks the receiver scopes of the lazy-layout builder functions. */
public @interface ScopeMarker {
}
