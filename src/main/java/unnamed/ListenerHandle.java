package unnamed;

/** Observes the data a loader delivers. */
public interface ListenerHandle {
    void onChanged(Object data);
}
