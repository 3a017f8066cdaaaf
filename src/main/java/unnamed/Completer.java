package unnamed;

/** Takes the result of a call: a SuccessResult holding the value or a ResultFailure. */
public interface Completer {
    void invoke(Object result);
}
