package unnamed;

import android.util.Range;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges the setups of several use cases into one: the highest template wins and the frame rate
 * range is the widest that covers them all. Valid once at least one setup was added.
 */
public final class SessionSetupBuilder {
    private final List setups = new ArrayList();

    public void a(SessionSetup setup) {
        if (setup != null) {
            setups.add(setup);
        }
    }

    public SessionSetup b() {
        int template = -1;
        Integer lower = null;
        Integer upper = null;
        for (Object item : setups) {
            CaptureSetup capture = ((SessionSetup) item).g;
            if (capture == null) {
                continue;
            }
            template = Math.max(template, capture.c);
            Range range = capture.a();
            if (range != null) {
                int low = ((Number) range.getLower()).intValue();
                int high = ((Number) range.getUpper()).intValue();
                lower = lower == null ? low : Math.min(lower, low);
                upper = upper == null ? high : Math.max(upper, high);
            }
        }
        Range range = lower != null ? new Range(lower, upper) : new Range(0, 0);
        return new SessionSetup(new CaptureSetup(template, range));
    }

    public boolean c() {
        return !setups.isEmpty();
    }
}
