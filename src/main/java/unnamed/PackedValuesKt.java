/*
 * Packs two 32-bit values into one long, the first in the high half and the second in the low
 * half.
 */
package unnamed;

public final class PackedValuesKt {

    public static final long packFloats(float f, float f2) {
        long floatToRawIntBits = (long) Float.floatToRawIntBits(f) << 32;
        int i = Float.floatToRawIntBits(f2);
        return floatToRawIntBits | (((long) i) & 0xFFFFFFFFL);
    }

    public static final long packInts(int i, int i2) {
        // The mask stops a negative second value's sign bits from filling the high half; for
        // example, packInts(1, -1) gives 0x00000001FFFFFFFF.
        return (((long) i) << 32) | (((long) i2) & 0xFFFFFFFFL);
    }
}
