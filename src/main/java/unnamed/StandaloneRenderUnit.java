package unnamed;

/** A renderer whose output does not depend on the samples of the next period. */
public abstract class StandaloneRenderUnit extends RenderUnit {
}
