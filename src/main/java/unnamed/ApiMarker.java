package unnamed;

/** Marks API that is not stable yet. */
public @interface ApiMarker {
}
