package unnamed;

/** Told how an upload went; kind 1 deletes the crash report files once they were sent. */
public final class ReportsSentCallback {
    public final int kind;
    public final java.util.List reports;

    public ReportsSentCallback(int kind, java.util.List reports) {
        this.kind = kind;
        this.reports = reports;
    }

    public void onCompleted(boolean sent) {
        if (!sent) {
            return;
        }
        for (Object report : reports) {
            java.io.File file = ((CrashReport) report).file;
            if (file != null) {
                file.delete();
            }
        }
    }
}
