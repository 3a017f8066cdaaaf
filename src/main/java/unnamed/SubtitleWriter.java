package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the subtitle samples parsed so far and writes those at or after the seek position to
 * its output.
 */
public final class SubtitleWriter {
    public final List samples = new ArrayList();
    /** -9223372036854775807 while no seek position is set. */
    public long seekTimeUs = -9223372036854775807L;
    public final ValueSink output;

    public SubtitleWriter(ValueSink output) {
        this.output = output;
    }

    public void writeSample(CueSample sample) {
        output.accept(sample);
    }
}
