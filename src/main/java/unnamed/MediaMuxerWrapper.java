package unnamed;

import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.util.ArrayList;
import java.util.List;

/** A muxer over android.media.MediaMuxer; its failures come out as MuxerException. */
public final class MediaMuxerWrapper {
    public final MediaMuxer mediaMuxer;
    /** The metadata entries added so far, in order. */
    public final List metadataEntries = new ArrayList();

    public MediaMuxerWrapper(MediaMuxer mediaMuxer) {
        this.mediaMuxer = mediaMuxer;
    }

    /** Adds a track of the format and returns its index. */
    public int addTrack(MediaFormat format) throws MuxerException {
        try {
            return mediaMuxer.addTrack(format);
        } catch (RuntimeException e) {
            throw new MuxerException("Failed to add track with format " + format, e);
        }
    }

    public void addMetadataEntry(MetadataEntry entry) throws MuxerException {
        metadataEntries.add(entry);
    }
}
