package unnamed;

/**
 * A media extractor's output: the extractor asks it for one output per track, gives it the seek
 * map and says when all tracks are known.
 */
public interface ImplementedInterface01 {
    OutputTrack createTrack(int trackId, int trackType);

    void setSeekMap(SeekMap seekMap);

    void finishTracks();
}
