package unnamed;

import java.util.List;

/** The tracks of a muxer: entries (a Streams of TrackEntry). A copy takes new tracks and applies them. */
public final class TrackSet {
    public Object entries;
    private List pending;

    public TrackSet(List entries) {
        this.entries = Streams.of(entries);
    }

    public TrackSet copy() {
        return new TrackSet((List) entries);
    }

    public void setTracks(List tracks) {
        pending = tracks;
    }

    /** The tracks set last replace the entries. */
    public void apply() {
        if (pending != null) {
            entries = Streams.of(pending);
            pending = null;
        }
    }
}
