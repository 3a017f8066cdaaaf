package unnamed;

/** Checks the stream use cases of a session against what one camera supports. */
public final class StreamUseCaseCheck {
    public final CameraProperties characteristics;

    public StreamUseCaseCheck(CameraProperties characteristics) {
        this.characteristics = characteristics;
    }
}
