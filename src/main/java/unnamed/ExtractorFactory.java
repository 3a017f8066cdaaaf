package unnamed;

/** Creates the extractor-backed chunk readers for media chunks. */
public final class ExtractorFactory {
}
