package unnamed;

/** Extracts the tracks of a media container into an ExtractorSink. */
public interface ContainerExtractor {
    void init(ExtractorSink output);

    /** Restarts extraction at position, for playback from timeUs. */
    void seek(long position, long timeUs);
}
