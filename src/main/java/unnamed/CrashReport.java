package unnamed;

/** One stored crash report: its file, JSON content and time. */
public final class CrashReport {
    public final java.io.File file;
    public final org.json.JSONObject json;
    public final long timestamp;

    public CrashReport(java.io.File file, org.json.JSONObject json) {
        this.file = file;
        this.json = json;
        this.timestamp = json != null ? json.optLong("timestamp", 0L) : 0L;
    }

    /** A report read back with a stack trace and a time. */
    public boolean isValid() {
        return json != null && json.has("callstack") && timestamp > 0L;
    }

    @Override
    public String toString() {
        return json != null ? json.toString() : "null";
    }
}
