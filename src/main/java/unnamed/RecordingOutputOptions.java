package unnamed;

/** The output options of a video recording; its string form names the internal options class. */
public final class RecordingOutputOptions {
    public FileOutputConfig config;

    public RecordingOutputOptions() {
    }

    public RecordingOutputOptions(FileOutputConfig config) {
        this.config = config;
    }

    @Override
    public String toString() {
        return config == null ? super.toString() : config.toString();
    }
}
