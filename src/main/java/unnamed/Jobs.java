package unnamed;

import kotlinx.coroutines.SupervisorKt;

/** Makes jobs. */
public final class Jobs {
    private Jobs() {
    }

    /** A new supervisor job: one failing child does not cancel the others. */
    public static CoroutineContextPart create() {
        return new CoroutineContextPart(SupervisorKt.SupervisorJob(null));
    }
}
