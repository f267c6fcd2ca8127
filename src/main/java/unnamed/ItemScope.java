package unnamed;

/** Scope of one item that a {@link ComposeHost} composes. */
public interface ItemScope {
}
