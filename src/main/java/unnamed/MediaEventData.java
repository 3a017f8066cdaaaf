package unnamed;

/** Where a media event happened: the window index and the media period. */
public final class MediaEventData {
    public final int windowIndex;
    public final EventTime periodId;

    public MediaEventData(int windowIndex, EventTime periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
