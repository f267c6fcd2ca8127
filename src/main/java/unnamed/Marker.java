/*
 * Empty interface with the ApiMarker annotation and no members of its own.
 */
package unnamed;

@ApiMarker
public interface Marker {
}
