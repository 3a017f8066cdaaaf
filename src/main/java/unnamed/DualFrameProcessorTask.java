package unnamed;

/** A step of a DualFrameProcessor run on its processing executor; kind 2 hands it an error. */
public final class DualFrameProcessorTask implements Runnable {
    public final DualFrameProcessor processor;
    public final FormatException error;
    public final int kind;

    public DualFrameProcessorTask(DualFrameProcessor processor, FormatException error, int kind) {
        this.processor = processor;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                processor.onError(error);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
