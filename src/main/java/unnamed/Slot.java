package unnamed;

/** One slot of a render node. */
public final class Slot {
}
