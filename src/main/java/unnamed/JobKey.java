package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The context key under which a call's job is kept. */
public final class JobKey implements CoroutineContext.Key {
    public static final JobKey INSTANCE = new JobKey();

    private JobKey() {
    }
}
