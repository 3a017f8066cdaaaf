package unnamed;

/** The audio stage that skips silent stretches; off until enabled. */
public final class SilenceSkipper implements AudioStage {
    public boolean enabled;
    /** Frames skipped since the last reset. */
    public long skippedFrames;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isActive() {
        return enabled;
    }
}
