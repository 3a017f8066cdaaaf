package unnamed;

/** One encoded subtitle sample and the time it belongs to (microseconds). */
public final class CueSample {
    public final long timeUs;
    public final byte[] data;

    public CueSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
