package unnamed;

/** A result that is completed once with a value. */
public interface CompletableSignal {
    /** Completes with the value; false when it was already completed. */
    boolean complete(Object value);
}
