package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope: the context its coroutines run in; they end with it. */
public interface Disposable extends CoroutineScope {
    CallContext getScope();

    @Override
    default CoroutineContext getCoroutineContext() {
        return getScope();
    }
}
