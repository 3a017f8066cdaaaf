package unnamed;

/** A render node whose buffer can become ready. */
public interface RenderNodeQueue {
}
