package unnamed;

/** Holds the format a renderer read last, with its DRM session. */
public final class InputHolder {
    public DrmSession drmSession;
    public RequestInfo format;

    public void clear() {
        drmSession = null;
        format = null;
    }
}
