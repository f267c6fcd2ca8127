package unnamed;

/** Sizes packed into a long: width in the high 32 bits, height in the low 32 bits. */
public final class IntSize {
    public static final long Zero = 0L;
}
