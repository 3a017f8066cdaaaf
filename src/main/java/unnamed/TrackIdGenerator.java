/*
 * Hands out track ids in an arithmetic sequence: generateNewId advances and getTrackId reads, and
 * reading before the first advance throws.
 */
package unnamed;

/** Hands out track ids: firstTrackId, then each next one trackIdIncrement further. */
public final class TrackIdGenerator {
    public final int firstTrackId;
    public final int trackIdIncrement;
    /**
     * MIN_VALUE means no id yet; with first 1 and increment 2, successive calls give 1, 3, 5.
     */
    public int trackId = Integer.MIN_VALUE;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
    }

    public int getTrackId() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called first");
        }
        return trackId;
    }
}
