package unnamed;

/** One finished span: its name and start and end times. */
public final class SpanData {
    public final String name;
    public final long startNanos;
    public final long endNanos;

    public SpanData(String name, long startNanos, long endNanos) {
        this.name = name;
        this.startNanos = startNanos;
        this.endNanos = endNanos;
    }
}
