package unnamed;

/** Marks a function that Kotlin callers inline. */
public @interface InlineMarker {
}
