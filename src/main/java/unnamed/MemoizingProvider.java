/*
 * Wraps a ValueSupplier so its value is computed once and then reused. of returns an already
 * memoizing supplier unwrapped, and get uses double-checked locking on the volatile instance
 * field, with UNINITIALIZED marking a value not yet computed.
 */
package unnamed;

public final class MemoizingProvider implements ValueSupplier {

    public static final Object UNINITIALIZED = new Object();
    public volatile ValueSupplier delegate;
    public volatile Object instance;

    public static ValueSupplier of(ValueSupplier delegate) {
        if (delegate instanceof MemoizingProvider) {
            return delegate;
        }
        MemoizingProvider scopedProvider = new MemoizingProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = delegate;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object object = this.instance;
        Object object2 = UNINITIALIZED;
        if (object == object2) {
            synchronized (this) {
                Object sInstance = this.instance;
                if (sInstance == object2) {
                    sInstance = this.delegate.get();
                    Object ref = this.instance;
                    // A reentrant call from delegate.get may already have stored a value: an
                    // identical result is kept, and a different one means a dependency cycle and
                    // throws.
                    if (!(ref == object2 || ref == sInstance)) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + ref + " & " + sInstance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = sInstance;
                    // The delegate is dropped once the value is cached, since it is never called
                    // again.
                    this.delegate = null;
                }
                object = sInstance;
            }
        }
        return object;
    }
}
