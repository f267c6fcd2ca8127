package unnamed;

/** How many grid cells an item spans. */
public interface ItemSpan {
}
