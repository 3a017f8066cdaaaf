/*
 * Mutable description of one media track, keyed by mediaId and filled in field by field by
 * callers.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class MediaTrackInfo {
    public final String mediaId;
    public final HashMap attributes;
    public Uri sourceUri;
    public Uri thumbnailUri;
    public String mimeType;
    public String language;
    public String label;
    public boolean isDefault;
    /**
     * Boxed so that null can stand apart from true and false.
     */
    public Boolean selected;
    public long startTimeUs;
    public long endTimeUs;
    public long durationUs;
    public long bitrate;
    public ArrayList chapters;
    public long offsetUs;
    public long lengthUs;
    public ArrayList cues;
    public ArrayList tags;
    public long startOffsetUs;
    public long endOffsetUs;

    /**
     * Every long time, length and bitrate field starts at the same sentinel, one above
     * Long.MIN_VALUE. The attribute map and the three lists start empty rather than null.
     */
    public MediaTrackInfo(String mediaId) {
        this.mediaId = mediaId;
        this.attributes = new HashMap();
        this.startTimeUs = -9223372036854775807L;
        this.endTimeUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.bitrate = -9223372036854775807L;
        this.chapters = new ArrayList();
        this.offsetUs = -9223372036854775807L;
        this.lengthUs = -9223372036854775807L;
        this.cues = new ArrayList();
        this.tags = new ArrayList();
        this.startOffsetUs = -9223372036854775807L;
        this.endOffsetUs = -9223372036854775807L;
    }
}
