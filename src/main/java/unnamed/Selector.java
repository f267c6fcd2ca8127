package unnamed;

/** Selects candidates and class nodes through a {@link Matcher}. */
public final class Selector {
    /** A candidate that a matcher tests. */
    public interface Candidate {
    }

    /** A class node that a matcher tests. */
    public interface ClassNode {
    }

    /** Decides which candidates and class nodes are selected. */
    public interface Matcher {
        boolean matches(Candidate candidate);

        boolean matches(ClassNode node);
    }
}
