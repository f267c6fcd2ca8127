/*
 * Appends the int to the message text and throws i80.i carrying the result.
 */
package unnamed;

public final class ErrorThrower {
    public static void throwError(String message, int value) throws i80.i {
        String fullMessage = new StringBuilder(message).append(value).toString();
        throw new i80.i(fullMessage, 0);
    }
}
