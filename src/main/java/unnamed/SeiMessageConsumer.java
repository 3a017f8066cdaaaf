package unnamed;

/** Takes the SEI messages of a video stream with their presentation time. */
public interface SeiMessageConsumer {
    void consume(long timeUs, ParsableBytes data);
}
