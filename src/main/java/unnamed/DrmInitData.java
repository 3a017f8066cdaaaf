package unnamed;

/** The DRM initialization data of a format, one entry per DRM scheme. */
public final class DrmInitData {
    public final SchemeData[] schemes;
    public final int schemeCount;

    public DrmInitData(SchemeData[] schemes) {
        this.schemes = schemes;
        this.schemeCount = schemes.length;
    }
}
