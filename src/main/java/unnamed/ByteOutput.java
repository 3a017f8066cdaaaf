package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects the timed cues a decoder hands out, in order. */
public final class ByteOutput implements CueSink {
    private final ArrayList items = new ArrayList();

    @Override
    public void onCues(TimedCues cues) {
        items.add(cues);
    }

    /** The cues collected so far, as a list that cannot be changed. */
    public List finish() {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
