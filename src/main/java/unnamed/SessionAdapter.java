package unnamed;

/** A session that wraps the one a delegate factory opened, on the same file. */
public final class SessionAdapter extends ProviderSession {
    public final ProviderSession delegate;

    public SessionAdapter(ProviderSession delegate) {
        super(delegate.file);
        this.delegate = delegate;
    }
}
