package unnamed;

/** A node of a render pipeline; prepare makes its slots ready. */
public class RenderNode implements RenderNodeQueue {
    public final SlotList slots = new SlotList();

    public void prepare() {
    }
}
