package unnamed;

/** Supplies a value on each call. */
public interface ImplementedInterface15 {
    Object supply();
}
