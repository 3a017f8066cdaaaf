package unnamed;

/** Render nodes waiting to be prepared, and the slot set made once all are. */
public final class RenderPipeline {
    public PipelineRenderer renderer;
    public int pendingCount;
    public RenderNode[] nodes;
    public SlotSet slotSet;
}
