package unnamed;

/** A {@link ViewBinding} of a screen's whole layout. */
public interface RootBinding extends ViewBinding {
}
