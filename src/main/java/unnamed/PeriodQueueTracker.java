package unnamed;

import java.util.List;

/** The media periods queued for playback, in play order; the one loading is last. */
public final class PeriodQueueTracker {
    public List queue = RegularStreams.EMPTY;
}
