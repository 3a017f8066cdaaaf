package unnamed;

/** Told when a video codec renders a frame. */
public interface RenderCallback {
}
