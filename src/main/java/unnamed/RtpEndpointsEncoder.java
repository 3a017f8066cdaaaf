package unnamed;

/** The telemetry encoder of RtpEndpoints. */
public final class RtpEndpointsEncoder extends TelemetryEncoder {
    public static final RtpEndpointsEncoder INSTANCE = new RtpEndpointsEncoder();
}
