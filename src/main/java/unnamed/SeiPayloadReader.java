package unnamed;

/** Reads closed captions out of SEI messages; each output gets the caption samples. */
public final class SeiPayloadReader {
    public final ValueSink[] outputs;

    public SeiPayloadReader(ValueSink[] outputs) {
        this.outputs = outputs;
    }
}
