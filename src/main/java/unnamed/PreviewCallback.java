package unnamed;

/** The preview's surface owner: the holder of the surface in use and the surface it was made for. */
public final class PreviewCallback {
    public final SurfaceHandle holder;
    private PreviewSurface current;

    public PreviewCallback(SurfaceHandle holder, PreviewSurface current) {
        this.holder = holder;
        this.current = current;
    }

    public PreviewSurface currentSurface() {
        return current;
    }

    /** A new surface replaces the current one. */
    public void setCurrentSurface(PreviewSurface surface) {
        current = surface;
    }
}
