package unnamed;

/** One option of a request; its value is copied onto the request's events. */
public final class RequestOption {
    public final Object value;

    public RequestOption(Object value) {
        this.value = value;
    }
}
