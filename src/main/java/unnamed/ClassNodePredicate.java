package unnamed;

public final class ClassNodePredicate implements ObjectPredicate {

    public ClassNodePredicate() {
    }

    @Override
    public final boolean apply(Object input) {
        return ((Selector.Matcher) null).matches((Selector.ClassNode) input);
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public ClassNodePredicate(int i) {
    }
}
