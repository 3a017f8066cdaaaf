package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;

/** A preferences store's edit state: whether an edit is running, and the context edits run in. */
public final class PreferenceStorage {
    public final AtomicBoolean inEdit = new AtomicBoolean(false);
    public final CoroutineContext dispatcher;

    public PreferenceStorage(CoroutineContext dispatcher) {
        this.dispatcher = dispatcher;
    }
}
