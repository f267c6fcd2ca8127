/*
 * Names three slider parts. valuesArray returns them in declaration order in a new array, and the
 * constructor ignores the 0 each constant passes to it.
 */
package unnamed;

/** スライダーの部位を表します。 */
public enum SliderPart {
    ENDTHUMB(0),

    STARTTHUMB(0),

    TRACK(0);

    SliderPart() {}

    public static final SliderPart[] valuesArray() {
        return new SliderPart[]{ENDTHUMB, STARTTHUMB, TRACK};
    }

    SliderPart(int unused) {}
}
