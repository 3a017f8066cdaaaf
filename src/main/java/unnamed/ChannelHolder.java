package unnamed;

/** Holds the pending result of a method-channel call and answers it when the work is done. */
public final class ChannelHolder {
    /** The pending result (a MethodResultHandler). */
    public final Object result;

    public ChannelHolder(Object result) {
        this.result = result;
    }

    public void success(Object value) {
        ((MethodResultHandler) result).success(value);
    }
}
