package unnamed;

import java.util.List;

/** Asks which of the listed SIM slots support verification. */
public final class SupportInfoRequest {
    public final List slots;

    public SupportInfoRequest(List slots) {
        this.slots = slots;
    }
}
