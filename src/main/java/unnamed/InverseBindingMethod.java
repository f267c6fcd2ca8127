package unnamed;

/** Names a view attribute whose value a two-way binding reads back. */
public @interface InverseBindingMethod {
    Class type();

    String attribute();
}
