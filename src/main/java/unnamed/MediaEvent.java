package unnamed;

/** A media load event: the track type, its format and why it was selected. */
public final class MediaEvent {
    public final int trackType;
    public final Object format;
    public final int selectionReason;

    public MediaEvent(int trackType, Object format, int selectionReason) {
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
    }
}
