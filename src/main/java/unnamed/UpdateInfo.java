package unnamed;

/** One update handed to an update listener. */
public final class UpdateInfo {
    public final Object value;

    public UpdateInfo(Object value) {
        this.value = value;
    }
}
