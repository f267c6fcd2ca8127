package unnamed;

/** Receiver scope of the content that a {@link ComposeHost} composes. */
public interface Scope {
}
