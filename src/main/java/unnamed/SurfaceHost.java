package unnamed;

/** Holds the view that a rendering surface is drawn on. */
public interface SurfaceHost {
}
