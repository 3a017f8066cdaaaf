package unnamed;

/** A TrackSink that drops everything: formats are ignored and sample bytes are consumed unread. */
public final class DiscardingTrackSink implements TrackSink {
    @Override
    public void write(long timestampUs, SampleBuffer buffer) {
        buffer.offset = buffer.limit;
    }

    @Override
    public void format(RequestInfo format) {
    }
}
