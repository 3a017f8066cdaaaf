/*
 * Singleton three-argument function that unwraps a process result. It returns the third argument
 * unchanged, or rethrows the cause held in a FailedResult.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitProcessResultFunction extends ReferenceFunction implements TriFunction {
    public static final AwaitProcessResultFunction INSTANCE = new AwaitProcessResultFunction(3, JobCore.class,
            "onAwaitInternalProcessResFunc",
            "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public AwaitProcessResultFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument must be a JobCore; any other type throws ClassCastException, and a
        // null job throws NullPointerException on the getClass call.
        JobCore job = (JobCore) obj;
        AtomicReferenceFieldUpdater state = JobCore.STATE;
        job.getClass();
        if (obj3 instanceof FailedResult) {
            // The generic cast lets a checked cause escape invoke without wrapping; sneakyThrow
            // itself throws, so the outer throw is never reached.
            throw sneakyThrow(((FailedResult) obj3).cause);
        }
        return obj3;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
