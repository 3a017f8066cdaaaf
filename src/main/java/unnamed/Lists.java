package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List helpers. */
public final class Lists {
    private Lists() {
    }

    /** A read-only copy of the list. */
    public static List immutableList(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
