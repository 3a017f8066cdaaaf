package unnamed;

/** Receives the metadata of one sample: time, flags (1 marks a key frame), size and offset. */
public interface SampleOutput {
    void write(long timeUs, int flags, int size, int offset, Object cryptoData);
}
