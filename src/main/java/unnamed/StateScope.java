package unnamed;

/** Scope in which the {@link StateValueUtils} helpers run. */
public interface StateScope {
}
