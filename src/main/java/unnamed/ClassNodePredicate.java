package unnamed;

public final class ClassNodePredicate implements ObjectPredicate {

    private final Selector.Matcher matcher;

    public ClassNodePredicate(Selector.Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean apply(Object input) {
        return this.matcher.matches((Selector.ClassNode) input);
    }

    /**
     * The int argument is ignored, so this behaves like the one-argument constructor.
     */
    public ClassNodePredicate(Selector.Matcher matcher, int i) {
        this(matcher);
    }
}
