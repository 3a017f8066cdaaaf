package unnamed;

/** Receives media load events. */
public interface MediaEventListener {
    void onMediaEvent(int windowIndex, EventTime periodId, MediaEvent event);
}
