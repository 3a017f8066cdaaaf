package unnamed;

/** Starts work that settles the given completer; returns a tag describing the work, or null. */
public interface CompleterAttacher {
    Object attachCompleter(FutureCompleter completer);
}
