package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners that each get the same value. */
public final class ListenerGroup {
    public final List listeners = new CopyOnWriteArrayList();
}
