package unnamed;

/** One track considered by track selection: its renderer, its group, and its format. */
public abstract class CandidateBase {
    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final RequestInfo format;

    public CandidateBase(int rendererIndex, TrackGroupInfo group, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.getFormat(trackIndex);
    }

    /** 0: not selectable, 1: selectable, 2: selectable and fully supported. */
    public abstract int getSupportLevel();

    /** Whether this candidate can be adapted between with other in one selection. */
    public abstract boolean isEquivalentTo(CandidateBase other);
}
