package unnamed;

/** The options of a backend project: its API key. */
public final class ApiOptions {
    public final String apiKey;

    public ApiOptions(String apiKey) {
        this.apiKey = apiKey;
    }
}
