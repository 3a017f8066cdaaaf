package unnamed;

/** Hosts the login screen whose progress the login client drives. */
public final class ProgressHost {
    public final Object fragment;

    public ProgressHost(Object fragment) {
        this.fragment = fragment;
    }
}
