package unnamed;

/** Holds the app events library's logger. */
public final class SdkLogHolder {
    public static final SdkLogger sdkLogger = new SdkLogger();

    private SdkLogHolder() {
    }
}
