package unnamed;

/** Where an image loader fetches data from. */
public interface FetchSource {
}
