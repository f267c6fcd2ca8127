package unnamed;

/** Groups the {@link InverseBindingMethod}s of a class. */
public @interface InverseBindingMethods {
    InverseBindingMethod[] value();
}
