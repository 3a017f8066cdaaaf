package unnamed;

import kotlin.coroutines.Continuation;

/** The state machine of a suspend function: it runs in its caller's context and resumes its caller. */
public abstract class CoroutineImpl extends ContinuationBase {
    public CoroutineImpl(Continuation completion) {
        super(completion);
    }
}
