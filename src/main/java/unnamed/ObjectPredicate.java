package unnamed;

/** A yes/no test on any object. */
public interface ObjectPredicate {
    boolean apply(Object input);
}
