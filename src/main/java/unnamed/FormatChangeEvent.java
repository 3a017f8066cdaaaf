/*
 * Holds, as an immutable value set once by the constructor, what a format change reports: the
 * track type, the new format, why and with what data it was selected, and the media time.
 */
package unnamed;

/** Tells that the format a track delivers downstream has changed. */
public final class FormatChangeEvent {
    public final int trackType;
    public final Object format;
    public final int selectionReason;
    public final Object selectionData;
    public final long mediaTimeUs;

    /**
     * No argument is checked, so a null format or null selectionData is stored as given.
     */
    public FormatChangeEvent(int trackType, Object format, int selectionReason, Object selectionData, long mediaTimeUs) {
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.mediaTimeUs = mediaTimeUs;
    }
}
