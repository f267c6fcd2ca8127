package unnamed;

/** Marks an annotation type that annotates other annotations. */
public @interface MetaAnnotation {
}
