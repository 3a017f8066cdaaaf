package unnamed;

/** A renderer that, once its source is final, remembers the position the source ends at. */
public abstract class TimedRenderUnit extends RenderUnit {
    public long finalPosition = -9223372036854775807L;
}
