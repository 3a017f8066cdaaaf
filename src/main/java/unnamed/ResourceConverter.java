package unnamed;

/** Turns a loaded image resource into another form (an image loader's transcoder). */
public interface ResourceConverter {
    ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options);
}
