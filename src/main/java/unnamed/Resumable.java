package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation whose context is a call context. */
public interface Resumable extends Continuation {
    @Override
    CallContext getContext();
}
