/*
 * Android runtime exception built from a message; the second constructor takes a count but keeps
 * only the message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class BindingException extends AndroidRuntimeException {

    public BindingException(String message) {
        super(message);
    }

    public BindingException(String message, int times) {
        super(message);
    }
}
