package unnamed;

/** The lowest Android API level the annotated type needs. */
public @interface RequiresApiLevel {
    int value();
}
