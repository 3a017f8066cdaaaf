package unnamed;

/** Reads a stored report file. */
public final class ReportParser {
    private ReportParser() {
    }

    /** An unreadable file gives a report with no JSON, which is not valid. */
    public static CrashReport parse(java.io.File file) {
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
            return new CrashReport(file, new org.json.JSONObject(new String(bytes, "UTF-8")));
        } catch (Exception e) {
            return new CrashReport(file, null);
        }
    }
}
