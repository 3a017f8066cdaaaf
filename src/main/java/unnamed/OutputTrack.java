package unnamed;

/** An output that an extractor writes one track's format and samples to. */
public interface OutputTrack {
}
