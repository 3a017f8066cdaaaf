package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The video qualities a camera supports, each with its size, and the dynamic ranges they hold for. */
public final class QualityResult {
    /** android.util.Size by VideoQuality. */
    public final Map sizes;
    /** The dynamic ranges (RangeKey). */
    public final Set ranges;

    /** No quality. */
    public QualityResult() {
        this(Collections.emptyMap(), Collections.emptySet());
    }

    public QualityResult(Map sizes, Set ranges) {
        this.sizes = sizes;
        this.ranges = ranges;
    }
}
