package unnamed;

/** A function from one value to another, as used by TransformedList. */
public interface uw1 {
    Object apply_2(Object input);
}
