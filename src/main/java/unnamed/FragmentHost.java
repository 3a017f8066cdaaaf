package unnamed;

import java.util.ArrayDeque;

/** Pending launches in order, and the fragments that started them. */
public final class FragmentHost {
    public final ArrayDeque pendingLaunches = new ArrayDeque();
    public final FragmentStore fragmentStore = new FragmentStore();
}
