/*
 * Empty interface carrying the jz6 annotation, with no members for an implementer to provide.
 */
package unnamed;

@jz6
public interface MarkerInterface {
}
