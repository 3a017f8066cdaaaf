package unnamed;

/** Receives the DisplayFeatures of a window each time its layout changes. */
public interface LayoutInfoListener extends EventConsumer {
}
