package unnamed;

/** Resolution succeeded with this group. */
public final class ResolvedGroup {
    public final StateBundle group;

    public ResolvedGroup(StateBundle group) {
        this.group = group;
    }
}
