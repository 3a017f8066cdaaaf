package unnamed;

/** Whether the SIM in a slot supports verification, and its carrier. */
public final class SimSupportInfo {
    public final int slot;
    public final int support;
    public final String carrier;

    public SimSupportInfo(int slot, int support, String carrier) {
        this.slot = slot;
        this.support = support;
        this.carrier = carrier;
    }

    @Override
    public String toString() {
        return "SimSupportInfo(slot=" + slot + ", support=" + support + ", carrier=" + carrier + ")";
    }
}
