package unnamed;

/** Receiver scope of a grid item's content. */
public interface GridItemScope {
}
