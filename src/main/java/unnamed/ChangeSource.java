package unnamed;

/** Where a {@link PendingChange} comes from. */
public interface ChangeSource {
}
