package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The requests still running; each leaves the list once its job has finished. */
public final class RequestTracker {
    public final List<JobEntry> pending = new ArrayList<>();
}
