/*
 * Computes six long values once, at class initialization, by passing fixed constants through
 * k81.d, and exposes each through its own static getter that returns the stored result without
 * calling k81.d again.
 */
package unnamed;

public final class ColorPalette {
    /**
     * Changing a constant here changes what the matching getter returns to every caller.
     */
    private static final long colorOne = k81.d(4291869951L);
    private static final long colorTwo = k81.d(4291609308L);
    private static final long colorThree = k81.d(4293900488L);
    private static final long colorFour = k81.d(4284895396L);
    private static final long colorFive = k81.d(4284636017L);
    private static final long colorSix = k81.d(4286403168L);

    public static final long getColorSix() {
        return colorSix;
    }

    public static final long getColorThree() {
        return colorThree;
    }

    public static final long getColorFour() {
        return colorFour;
    }

    public static final long getColorOne() {
        return colorOne;
    }

    public static final long getColorFive() {
        return colorFive;
    }

    public static final long getColorTwo() {
        return colorTwo;
    }
}
