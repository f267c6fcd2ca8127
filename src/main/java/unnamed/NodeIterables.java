package unnamed;

/**
 * Static helpers that hand the call straight to the given NodeSource and return its result
 * unchanged.
 */
public final class NodeIterables {
    /**
     * Delegates to {@link NodeSource#children(Object)} of the given source.
     */
    public static Iterable children(NodeSource source, Object node) {
        return source.children(node);
    }

    /**
     * Delegates to {@link NodeSource#parents(Object)} of the given source.
     */
    public static Iterable parents(NodeSource source, Object node) {
        return source.parents(node);
    }
}
