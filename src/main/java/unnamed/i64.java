package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A registration of callbacks with a host: each callback stands in the host's list (b.e) and in
 * this registration's own set (e), and is removed from both on unregistering.
 */
public class i64 {
    public final Host b;
    public final Set e = new HashSet();

    public i64(Host b) {
        this.b = b;
    }

    /** The host whose callbacks are called in the order of its list. */
    public static final class Host {
        public final ArrayList e = new ArrayList();
    }
}
