package unnamed;

/** A one-argument function. */
public interface ImplementedInterface16 {
    Object apply(Object argument);
}
