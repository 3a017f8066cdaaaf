package unnamed;

/** The telemetry encoder of RandomRanges. */
public final class RandomRangesEncoder extends TelemetryEncoder {
    public static final RandomRangesEncoder INSTANCE = new RandomRangesEncoder();
}
