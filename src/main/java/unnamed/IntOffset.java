package unnamed;

/** Reads a packed offset made by {@link IntOffsetKt#IntOffset}. */
public final class IntOffset {
    public static int getX(long packedValue) {
        return (int) (packedValue >> 32);
    }
}
