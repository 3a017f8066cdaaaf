/*
 * Wraps a coroutine context so that adding to it or removing a key from it gives a CallContext
 * again; get, fold, equality, hashing and text all go to the wrapped base.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** The context of a call: a coroutine context whose sums stay call contexts. */
public final class CallContext implements CoroutineContext {
    public final CoroutineContext base;

    private CallContext(CoroutineContext base) {
        this.base = base;
    }

    public static CallContext of(CoroutineContext context) {
        // An existing CallContext is returned as is, so wrappers never nest, and null becomes the
        // empty context.
        if (context instanceof CallContext) {
            return (CallContext) context;
        }
        return new CallContext(context != null ? context : EmptyCoroutineContext.INSTANCE);
    }

    @Override
    public Element get(Key key) {
        return base.get(key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return base.fold(initial, operation);
    }

    @Override
    public CallContext plus(CoroutineContext context) {
        // Unwraps a CallContext argument before adding it, so no wrapper ends up inside the base,
        // then wraps the sum again.
        return of(base.plus(context instanceof CallContext ? ((CallContext) context).base : context));
    }

    @Override
    public CallContext minusKey(Key key) {
        return of(base.minusKey(key));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CallContext && base.equals(((CallContext) other).base);
    }

    @Override
    public int hashCode() {
        return base.hashCode();
    }

    @Override
    public String toString() {
        return base.toString();
    }
}
