package unnamed;

/** A group of tracks carrying the same content in different formats. */
public final class TrackGroupData {
    public final RequestInfo[] formats;

    public TrackGroupData(RequestInfo[] formats) {
        this.formats = formats;
    }
}
