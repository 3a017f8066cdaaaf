package unnamed;

/** Told of each signal of the stream it watches. */
public interface Marker {
    void onSignal(Signal signal);
}
