package unnamed;

/** The current tracks of the player, one entry per track group. */
public final class TrackState {
    public final TrackInfoList periods = new TrackInfoList();

    /** Whether a selected track of the type is present. */
    public boolean hasTrackType(int trackType) {
        for (TrackInfo info : periods.items) {
            if (info.trackType == trackType) {
                for (boolean selected : info.selected) {
                    if (selected) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
