package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The capture requests in flight; a request leaves once it is done. */
public final class RequestRegistry {
    public final Set requests = Collections.synchronizedSet(new LinkedHashSet());
}
