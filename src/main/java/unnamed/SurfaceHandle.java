package unnamed;

/** Holds a preview surface; release gives it up. */
public interface SurfaceHandle {
    void release();
}
