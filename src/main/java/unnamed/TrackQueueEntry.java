package unnamed;

import java.util.ArrayList;

/** The buffers queued under one timestamp; entries order by timestamp. */
public final class TrackQueueEntry implements Comparable<TrackQueueEntry> {
    public long timestampUs = -9223372036854775807L;
    public final ArrayList<SampleBuffer> buffers = new ArrayList<>();

    @Override
    public int compareTo(TrackQueueEntry other) {
        return Long.compare(timestampUs, other.timestampUs);
    }
}
