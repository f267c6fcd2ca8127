package unnamed;

/** Marks a static method that sets the named layout attributes on a view. */
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
