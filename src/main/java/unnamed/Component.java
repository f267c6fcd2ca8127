package unnamed;

/** A part of a larger whole, such as a {@link StatefulComponent}. */
public interface Component {
}
