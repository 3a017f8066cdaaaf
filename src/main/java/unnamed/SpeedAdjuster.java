package unnamed;

/** The audio stage that changes playback speed and pitch; 1.0 leaves the audio as it is. */
public final class SpeedAdjuster implements AudioStage {
    public final boolean keepDefaultSampleRate;
    public float speed = 1.0f;
    public float pitch = 1.0f;

    public SpeedAdjuster(boolean keepDefaultSampleRate) {
        this.keepDefaultSampleRate = keepDefaultSampleRate;
    }

    @Override
    public boolean isActive() {
        return Math.abs(speed - 1.0f) >= 1.0E-4f || Math.abs(pitch - 1.0f) >= 1.0E-4f;
    }
}
