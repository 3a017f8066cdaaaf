package unnamed;

/** Receives the sample data of one track with its timestamp in microseconds. */
public interface TrackSink {
    void write(long timestampUs, SampleBuffer buffer);

    /** Tells the sink the format of the samples that follow. */
    void format(RequestInfo format);
}
