package unnamed;

/** An outcome handed to a callback: a value, or a ResultFailure when it failed. */
public final class CallbackResult {
    public final Object value;

    public CallbackResult(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof ResultFailure;
    }
}
