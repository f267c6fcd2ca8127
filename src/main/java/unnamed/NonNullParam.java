package unnamed;

/** The annotated parameter is never null. */
public @interface NonNullParam {
}
