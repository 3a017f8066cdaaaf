package unnamed;

/** One library's name (key) and version (value), as SourceLabel lists them. */
public final class ListenerEntry {
    public final String key;
    public final String value;

    public ListenerEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
