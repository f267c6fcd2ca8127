package unnamed;

/** A {@link ViewBinding} of a layout resource. */
public interface LayoutBinding extends ViewBinding {
}
