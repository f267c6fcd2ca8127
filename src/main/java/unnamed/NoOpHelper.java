package unnamed;

/**
 * Holds one static method with an empty body, so calling it has no effect.
 */
public final class NoOpHelper {
    // Intentionally does nothing.
    public static void noOp() {
    }
}
