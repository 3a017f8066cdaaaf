package unnamed;

/** One result event of a source. */
public final class ResultEvent {
}
