package unnamed;

/** A signal handed to Marker.onSignal; the receivers seen so far read nothing from it. */
public final class Signal {
}
