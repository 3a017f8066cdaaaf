package unnamed;

/** Seek information that wraps a chunk index. */
public final class SessionWrapper implements SeekInfo {
    public final ExtractorSession session;

    public SessionWrapper(ExtractorSession session) {
        this.session = session;
    }
}
