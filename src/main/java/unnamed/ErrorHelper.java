package unnamed;

/** The name some bindings use for {@link ErrorReporter#report}. */
public final class ErrorHelper {
    public static void fail(String message) {
        ErrorReporter.report(message);
    }
}
