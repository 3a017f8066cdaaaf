package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context: a job, a dispatcher, or both. */
public final class CoroutineContextPart {
    public final CoroutineContext context;

    public CoroutineContextPart(CoroutineContext context) {
        this.context = context;
    }
}
