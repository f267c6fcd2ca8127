package unnamed;

import android.util.Log;

/** Logs a binding that could not be made, before the binding throws. */
public final class ErrorReporter {
    public static void report(String message) {
        Log.e("ViewBinding", message);
    }
}
