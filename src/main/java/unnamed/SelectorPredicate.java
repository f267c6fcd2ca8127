package unnamed;

import com.google.common.base.Predicate;

public final class SelectorPredicate implements Predicate {
    public SelectorPredicate() {}

    @Override
    public final boolean apply(Object candidate) {
        return ((Selector.Matcher)null).matches((Selector.Candidate) candidate);
    }

    /**
     * The int argument is ignored; this acts like the no-arg constructor.
     */
    public SelectorPredicate(int i) {}
}
