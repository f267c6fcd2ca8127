package unnamed;

/** Makes values of type T; {@link EmptyFactories} hands out factories that hold none. */
public interface Factory<T> {
}
