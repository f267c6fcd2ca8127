package unnamed;

/** One of the shared empty factories that {@link EmptyFactories} hands out. */
public final class FirstEmptyFactory implements Factory<Object> {
    public static final FirstEmptyFactory INSTANCE = new FirstEmptyFactory();
}
