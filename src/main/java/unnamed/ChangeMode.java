package unnamed;

/** How a {@link PendingChange} applies. */
public interface ChangeMode {
}
