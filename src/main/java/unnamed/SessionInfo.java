package unnamed;

/** A parsed RTSP Session header: the session id (value) and its timeout in milliseconds. */
public final class SessionInfo {
    public final Object value;
    public final long timeoutMs;

    public SessionInfo(Object value, long timeoutMs) {
        this.value = value;
        this.timeoutMs = timeoutMs;
    }
}
