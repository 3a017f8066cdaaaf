package unnamed;

/** An app installation's id (FID). */
public final class InstallationId {
    public final String fid;

    public InstallationId(String fid) {
        this.fid = fid;
    }
}
