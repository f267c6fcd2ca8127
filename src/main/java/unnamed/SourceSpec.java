package unnamed;

/** The host that a {@link ListenableSource} is attached to. */
public interface SourceSpec {
}
