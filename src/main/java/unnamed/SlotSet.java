package unnamed;

/** All slots of a pipeline in node order. */
public final class SlotSet {
    public final Slot[] slots;

    public SlotSet(Slot[] slots) {
        this.slots = slots;
    }
}
