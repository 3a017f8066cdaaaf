package unnamed;

/** An image loader's transcoder: turns one decoded resource into another. */
public interface BufferConverter {
    ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options);
}
