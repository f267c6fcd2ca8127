package unnamed;

/** Reports a state the code can't go on from. */
public final class Errors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
