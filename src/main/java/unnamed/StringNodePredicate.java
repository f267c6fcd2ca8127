/*
 * Accepts an object by casting it to String and passing it to StringFilter.accepts.
 */
package unnamed;

public final class StringNodePredicate implements ObjectPredicate {

    public StringNodePredicate() {
    }

    @Override
    public final boolean apply(Object input) {
        return StringFilter.accepts((String) input);
    }

    public StringNodePredicate(int i) {
    }
}
