package unnamed;

/** Callbacks of an image encoder. */
public interface EncoderCallbacks {
    void onError(ErrorResult error);

    void onTrackFormat(int track, RequestInfo format);
}
