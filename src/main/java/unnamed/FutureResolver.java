package unnamed;

/**
 * Starts the work of a future made through a completer: it hands the completer on to whatever
 * settles it and returns a tag describing the future (used in its toString).
 */
public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
