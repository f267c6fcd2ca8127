package unnamed;

import android.util.Log;

/** Logs a binding that could not be made; the binding's caller gets null. */
public final class ErrorReporter {
    public static void report(String message) {
        Log.e("ViewBinding", message);
    }
}
