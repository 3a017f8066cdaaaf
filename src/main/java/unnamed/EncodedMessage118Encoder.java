package unnamed;

/** The telemetry encoder of EncodedMessage118. */
public final class EncodedMessage118Encoder extends TelemetryEncoder {
    public static final EncodedMessage118Encoder INSTANCE = new EncodedMessage118Encoder();
}
