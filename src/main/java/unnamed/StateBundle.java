package unnamed;

/** A resolved camera feature group: the features that are turned on together. */
public final class StateBundle {
    public final java.util.Set features;
    /** As a holder of one shared state object (a keyset manager, cursor controller or native source). */
    public Object handle;

    public StateBundle(java.util.Set features) {
        this.features = features;
    }

    @Override
    public String toString() {
        return "StateBundle(features=" + features + ")";
    }
}
