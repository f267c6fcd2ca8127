package unnamed;

/** Element types in the annotated type are non-null unless marked otherwise. */
public @interface TypeMarker {
}
