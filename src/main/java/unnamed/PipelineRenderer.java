package unnamed;

/** Drives a render pipeline. */
public interface PipelineRenderer {
    void requestContinue(RenderPipeline pipeline);

    void onPrepared(RenderPipeline pipeline);
}
