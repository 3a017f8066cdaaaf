/*
 * Contract for a component that picks one track from a group by index and reports the selected
 * format, reason and data. It can also exclude tracks and check exclusion, and update its choice
 * from timing values, a queue list and cursors. Chunk cancellation defaults to false; reset and
 * release default to doing nothing.
 */
package unnamed;

import java.util.List;

public interface TrackSelector {
    void disable();

    int evaluateQueueSize(long j, List list);

    void enable();

    int adjustIndex(int i);

    boolean excludeTrack(int i, long j);

    RequestInfo getFormat(int i);

    TrackGroupInfo getGroup();

    Object getSelectionMetadata();

    void setPlaybackSpeed(float f);

    int getSelectionData();

    int getSelectionReason();

    RequestInfo getSelectedFormat();

    int getSelectedIndex();

    int indexOf(RequestInfo format);

    int getPriority(int i);

    boolean isTrackExcluded(int i, long j);

    int length();

    void updateSelection(long j, long j2, long j3, List list, LongCursor[] longCursorArr);

    /**
     * The default keeps every queued chunk.
     */
    default boolean shouldCancelChunk(long playbackPositionUs, MediaChunkInfo chunk, List queue) {
        return false;
    }

    default void reset() {}

    void setAllowed(boolean allowed);

    default void release() {}
}
