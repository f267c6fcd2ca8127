package unnamed;

/** One of the shared empty factories that {@link EmptyFactories} hands out. */
public final class SecondEmptyFactory implements Factory<Object> {
    public static final SecondEmptyFactory INSTANCE = new SecondEmptyFactory();
}
