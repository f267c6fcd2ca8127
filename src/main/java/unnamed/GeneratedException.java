package unnamed;

/** Thrown by generated code that has no body for the called member. */
public final class GeneratedException extends RuntimeException {
    public GeneratedException(String message, int unused) {
        super(message);
    }
}
