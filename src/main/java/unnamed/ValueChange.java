package unnamed;

/** Describes a change that a {@link ValueListener} is told of. */
public interface ValueChange {
}
