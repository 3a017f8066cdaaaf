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

    public ByteOutput() {
    }

    /** As a line or item list builder; capacity is only a starting size. */
    public ByteOutput(int capacity) {
        items.ensureCapacity(capacity);
    }

    public ByteOutput append(String line) {
        items.add(line);
        return this;
    }

    public ByteOutput write(ByteSequence more) {
        for (int i = 0; i < more.size; i++) {
            items.add(more.get(i));
        }
        return this;
    }

    public ByteOutput write(java.util.Collection more) {
        items.addAll(more);
        return this;
    }

    /** The items so far as a read-only list. */
    public ByteSequence build() {
        return ByteSequence.ofItems(items);
    }
}
