package unnamed;

/** One hit of a document search: the stored document it found. */
public final class SearchHit {
    public final SearchResult result;

    public SearchHit(SearchResult result) {
        this.result = result;
    }

    public SearchResult getResult() {
        return this.result;
    }
}
