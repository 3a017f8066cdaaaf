package unnamed;

/** A telemetry message type, named by its encoder's entry in MultiSdkBridge.configure. */
public final class LogRecord108 {
}
