package unnamed;

/** The telemetry encoder of EncodedMessage050. */
public final class EncodedMessage050Encoder extends TelemetryEncoder {
    public static final EncodedMessage050Encoder INSTANCE = new EncodedMessage050Encoder();
}
