package unnamed;

/** A SeekMap that passes every lookup to another one; subclasses change what they need. */
public abstract class SeekMapBase implements SeekMap {
    public final SeekMap base;

    public SeekMapBase(SeekMap base) {
        this.base = base;
    }

    @Override
    public SeekRange getSegment(long timeUs) {
        return base.getSegment(timeUs);
    }
}
