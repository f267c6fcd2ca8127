package unnamed;

import com.google.common.base.Predicate;

public final class SelectorPredicate implements Predicate {
    private final Selector.Matcher matcher;

    public SelectorPredicate(Selector.Matcher matcher) { this.matcher = matcher; }

    @Override
    public final boolean apply(Object candidate) {
        return this.matcher.matches((Selector.Candidate) candidate);
    }

    /**
     * The int argument is ignored; this acts like the one-argument constructor.
     */
    public SelectorPredicate(Selector.Matcher matcher, int i) { this(matcher); }
}
