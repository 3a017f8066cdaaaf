package unnamed;

/** Kind 0: gives an input frame, done with, back to the producing stage of a stage link. */
public final class ChainTask implements Runnable {
    public final int kind;
    public final CompositeHandler link;
    public final TextureInfo frame;

    public ChainTask(int kind, CompositeHandler link, TextureInfo frame) {
        this.kind = kind;
        this.link = link;
        this.frame = frame;
    }

    @Override
    public void run() {
        ((ShaderStage) link.first).releaseOutputFrame(frame);
    }
}
