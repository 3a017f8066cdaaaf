package unnamed;

import java.util.HashSet;

/** The library entries registered while the app runs; lock items while reading or changing it. */
public final class ListenerRegistry {
    public final HashSet<ListenerEntry> items = new HashSet<>();
}
