package unnamed;

/** Whether data processing (report uploads) is restricted for this app. */
public final class DataProcessing {
    public static volatile boolean restricted;

    private DataProcessing() {
    }

    public static boolean isRestricted() {
        return restricted;
    }
}
