package unnamed;

/** The telemetry encoder of PurchaseParamHelper. */
public final class PurchaseParamHelperEncoder extends TelemetryEncoder {
    public static final PurchaseParamHelperEncoder INSTANCE = new PurchaseParamHelperEncoder();
}
