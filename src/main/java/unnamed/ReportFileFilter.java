package unnamed;

/** Picks report files; kind 1 the crash logs (crash_log_*.json). */
public final class ReportFileFilter implements java.io.FilenameFilter {
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(java.io.File dir, String name) {
        return name.startsWith("crash_log_") && name.endsWith(".json");
    }
}
