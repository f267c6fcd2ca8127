package unnamed;

/** Gives the nodes next to a node of a graph or tree. */
public interface NodeSource {
    Iterable children(Object node);

    Iterable parents(Object node);
}
