package unnamed;

/** A step of a FrameProcessor run on its executor; kind 1 hands it a processing error. */
public final class FrameProcessorTask implements Runnable {
    public final FrameProcessor processor;
    public final FormatException error;
    public final int kind;

    public FrameProcessorTask(FrameProcessor processor, FormatException error, int kind) {
        this.processor = processor;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                processor.onError(error);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
