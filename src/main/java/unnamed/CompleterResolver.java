package unnamed;

/** Starts work that settles the given completer; returns a label for the future. */
public interface CompleterResolver {
    Object attachCompleter(FutureCompleter completer);
}
