package unnamed;

/** A group of tracks that carry the same content in different formats. */
public final class TrackGroupInfo {
    public final RequestInfo[] formats;

    public TrackGroupInfo(RequestInfo... formats) {
        this.formats = formats;
    }

    public RequestInfo getFormat(int index) {
        return formats[index];
    }
}
