/*
 * An er4 whose x0 returns false for every Throwable; both constructors only forward the delegate
 * to super.
 */
package unnamed;

public final class DefaultErrorHandler extends er4 {
    public DefaultErrorHandler(@l17 br4 errorHandlerDelegate) {
        super(errorHandlerDelegate);
    }

    @Override
    public boolean x0(@vz6 Throwable error) {
        return false;
    }

    public DefaultErrorHandler(br4 errorHandlerDelegate, int ignored) {
        super(errorHandlerDelegate);
    }
}
