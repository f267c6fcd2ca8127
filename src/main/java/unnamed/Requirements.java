/*
 * Turns a failed requirement into an IllegalArgumentException carrying the given message.
 */
package unnamed;

/** Failing requirement checks. */
public final class Requirements {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
