package unnamed;

/** One of the shared empty factories that {@link EmptyFactories} hands out. */
public final class ThirdEmptyFactory implements Factory<Object> {
    public static final ThirdEmptyFactory INSTANCE = new ThirdEmptyFactory();
}
