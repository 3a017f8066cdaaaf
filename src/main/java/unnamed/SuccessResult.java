package unnamed;

/** The boxed result of a call; a ResultFailure value means it failed. */
public final class SuccessResult {
    public final Object value;

    public SuccessResult(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof ResultFailure;
    }
}
