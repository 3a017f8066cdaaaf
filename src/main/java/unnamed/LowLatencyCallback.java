package unnamed;

/** The low-latency player a MediaSource is prepared for. */
public interface LowLatencyCallback {
}
