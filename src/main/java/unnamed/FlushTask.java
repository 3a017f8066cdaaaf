package unnamed;

/** Kind 0: flushes a shader stage on the GL thread. */
public final class FlushTask implements Runnable {
    public final ShaderStage stage;
    public final int kind;

    public FlushTask(ShaderStage stage, int kind) {
        this.stage = stage;
        this.kind = kind;
    }

    @Override
    public void run() {
        stage.flush();
    }
}
