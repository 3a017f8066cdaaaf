package unnamed;

/** Describes a queued media period: its id, start position, and whether it runs on without a gap. */
public final class PeriodInfo {
    public final PeriodId id;
    public final long startPositionUs;
    public final boolean continuous;

    public PeriodInfo(PeriodId id, long startPositionUs, boolean continuous) {
        this.id = id;
        this.startPositionUs = startPositionUs;
        this.continuous = continuous;
    }
}
