package unnamed;

/** A yes-or-no test of a value. */
public interface Predicate {
    boolean apply(Object input);
}
