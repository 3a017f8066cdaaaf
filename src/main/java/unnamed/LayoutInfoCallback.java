package unnamed;

/** A layout listener as registered with a LayoutInfoBackend. */
public interface LayoutInfoCallback extends LayoutInfoListener {
}
