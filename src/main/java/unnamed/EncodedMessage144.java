package unnamed;

/** A telemetry message type, named by its encoder's entry in AppHelpers.configure. */
public final class EncodedMessage144 {
}
