package unnamed;

/**
 * The TrackSink an extractor writes one track to. It forwards to the current output, and switches
 * to a discarding sink once samples reach seekTime (the chunk's end), unless seekTime is unset.
 */
public final class TrackOutputSlot implements TrackSink {
    public final int trackId;
    public final int type;
    /** The format the manifest gave for this track, or null. */
    public final RequestInfo manifestFormat;
    public final TrackSettings settings;
    /** The sink used when no output is bound. */
    public final TrackSink defaultFormat;
    /** The format of the samples, once the extractor reported it. */
    public RequestInfo format;
    public TrackSink output;
    public long seekTime;

    public TrackOutputSlot(int trackId, int type, RequestInfo manifestFormat, TrackSettings settings) {
        this.trackId = trackId;
        this.type = type;
        this.manifestFormat = manifestFormat;
        this.settings = settings;
        this.defaultFormat = new DiscardingTrackSink();
    }

    @Override
    public void format(RequestInfo format) {
        this.format = format;
        output.format(format);
    }

    @Override
    public void write(long timestampUs, SampleBuffer buffer) {
        if (seekTime != -9223372036854775807L && timestampUs >= seekTime) {
            output = defaultFormat;
        }
        output.write(timestampUs, buffer);
    }
}
