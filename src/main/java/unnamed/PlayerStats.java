package unnamed;

/** What the muxer reports: the items written so far (sink, a ByteOutput), a label, a detail and a status. */
public final class PlayerStats {
    public final Object sink = new ByteOutput();
    public String label;
    public String detail;
    public int status;
}
