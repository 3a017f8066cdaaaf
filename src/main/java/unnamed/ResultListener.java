package unnamed;

/** Told each result event of a source it listens to. */
public interface ResultListener {
    void onResult(ResultEvent event);
}
