package unnamed;

/** A state that a {@link StatefulComponent} enters and exits. */
public interface StateOwner {
}
