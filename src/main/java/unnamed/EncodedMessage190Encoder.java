package unnamed;

/** The telemetry encoder of EncodedMessage190. */
public final class EncodedMessage190Encoder extends TelemetryEncoder {
    public static final EncodedMessage190Encoder INSTANCE = new EncodedMessage190Encoder();
}
