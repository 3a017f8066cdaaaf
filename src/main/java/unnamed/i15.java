package unnamed;

import java.util.HashSet;

/** The MIME types whose files the media feature reader takes. */
public final class i15 {
    public static final HashSet e = new HashSet();

    private i15() {
    }
}
