package unnamed;

/** Orders reports; kind 5 puts crash reports newest first. */
public final class ReportComparator implements java.util.Comparator {
    public final int kind;

    public ReportComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((CrashReport) second).timestamp, ((CrashReport) first).timestamp);
    }
}
