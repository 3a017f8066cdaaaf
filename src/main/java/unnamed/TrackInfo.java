package unnamed;

/** A track group of the player with the type of its tracks and which of them are selected. */
public final class TrackInfo {
    public final TrackGroupData group;
    public final int trackType;
    public final int length;
    public final boolean[] selected;

    public TrackInfo(TrackGroupData group, int trackType, boolean[] selected) {
        this.group = group;
        this.trackType = trackType;
        this.length = group.formats.length;
        this.selected = selected;
    }
}
