package unnamed;

/** A telemetry message type, named by its encoder's field table. */
public final class mm5 {
}
