package unnamed;

import java.util.concurrent.ExecutorService;

/** State of an image encoder: its callbacks, executor, quality and gainmap option. */
public final class EncoderState {
    public EncoderCallbacks callbacks;
    public ExecutorService executor;
    public int quality;
    public boolean gainmapEnabled;
}
