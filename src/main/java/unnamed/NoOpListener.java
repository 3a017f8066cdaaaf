package unnamed;

/** A video listener that ignores every event. */
public final class NoOpListener implements VideoFrameListener {
}
