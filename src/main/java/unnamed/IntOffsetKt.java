package unnamed;

/** Packs an integer offset into a long: x in the high 32 bits, y in the low 32 bits. */
public final class IntOffsetKt {
    public static long IntOffset(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
