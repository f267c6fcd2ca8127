/*
 * Two constants; all() builds a new array per call, so callers may change it.
 */
package unnamed;

public enum Orientation {
    Vertical(0),
    Horizontal(0);

    Orientation() {}

    public static final Orientation[] all() {
        return new Orientation[]{Vertical, Horizontal};
    }

    Orientation(int value) {}
}
