package unnamed;

/** Receives what a container extractor finds: its tracks, its seek information, the end of tracks. */
public interface ExtractorSink {
    /** Returns the sink for track id, of the given track type. */
    TrackSink track(int id, int type);

    void setSeekMap(SeekInfo seekMap);

    /** Called once every track has been reported. */
    void endTracks();
}
