/*
 * A two-argument Kotlin suspend lambda whose body does nothing: resuming it rethrows any failure
 * carried in the incoming result and otherwise returns Unit.
 */
package unnamed;

public final class ContinuationSuspend extends SuspendBlock implements kotlin.jvm.functions.Function2 {
    public ContinuationSuspend(int length, kotlin.coroutines.Continuation continuation) {
        super(length, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultChecks.throwOnFailure(object);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call builds a fresh instance with arity 2 and ignores the first argument.
        return new ContinuationSuspend(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContinuationSuspend suspend = (ContinuationSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body at once with Unit and never suspends.
        suspend.invokeSuspend(unit);
        return unit;
    }
}
