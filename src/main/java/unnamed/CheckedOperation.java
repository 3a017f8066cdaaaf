package unnamed;

/** One step that reports whether it succeeded. */
public interface CheckedOperation {
    boolean perform();
}
