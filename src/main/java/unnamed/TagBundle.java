package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Tags carried by a capture request and handed back with its results. */
public final class TagBundle {
    public final Map tags = new HashMap();
}
