/*
 * Exposes the context held by the given CoroutineContextPart as a coroutine scope, so coroutines
 * started in it inherit that context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope over the given context. */
public final class Scope implements CoroutineScope {
    public final CoroutineContextPart part;

    public Scope(CoroutineContextPart part) {
        this.part = part;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return part.context;
    }
}
