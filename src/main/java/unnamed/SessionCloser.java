package unnamed;

/**
 * Release ties to one owner and changes no state.
 */
public final class SessionCloser implements unnamed.Releasable {
    public final unnamed.ReleaseOwner m_owner;

    public SessionCloser(unnamed.ReleaseOwner releaseOwner) {
        this.m_owner = releaseOwner;
    }

    @Override
    public final void release() {
        // Only requires the owner to be set.
        this.m_owner.getClass();
    }
}
