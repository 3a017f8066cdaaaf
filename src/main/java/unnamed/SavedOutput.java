package unnamed;

/** Where a still capture was saved: the file's uri (a Uri), or null when it is not known. */
public final class SavedOutput {
    public final Object uri;

    public SavedOutput(Object uri) {
        this.uri = uri;
    }
}
