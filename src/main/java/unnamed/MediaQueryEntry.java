package unnamed;

import android.net.Uri;

/** A media store collection to query and the media type of its rows (photo, video or audio). */
public final class MediaQueryEntry {
    public final Uri uri;
    public final String type;

    public MediaQueryEntry(Uri uri, String type) {
        this.uri = uri;
        this.type = type;
    }
}
