/*
 * Declares a single-method mapping from one long value to another.
 */
package unnamed;

@InterfaceMarker
public interface LongTransform {
    long apply(long value);
}
