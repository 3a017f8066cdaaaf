package unnamed;

/** A loaded chunk of media, knowing where its samples start in each track. */
public interface ChunkIndex {
    /** The index of the chunk's first sample in the given track. */
    int getStart(int trackIndex);
}
