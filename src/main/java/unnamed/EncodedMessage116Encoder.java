package unnamed;

/** The telemetry encoder of EncodedMessage116. */
public final class EncodedMessage116Encoder extends TelemetryEncoder {
    public static final EncodedMessage116Encoder INSTANCE = new EncodedMessage116Encoder();
}
