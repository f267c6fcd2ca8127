/*
 * Wraps the platform TransferParameters constructor, passing the seven coefficients through in the
 * same order.
 */
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceHelper {

    public static ColorSpace.Rgb.TransferParameters createTransferParameters(double a, double b, double c, double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }
}
