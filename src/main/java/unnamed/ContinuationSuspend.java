package unnamed;

public final class ContinuationSuspend extends SuspendBlock implements BinaryFunction {
    public ContinuationSuspend(int length, ContinuationHandle continuation) {
        super(length, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed result passed in is rethrown before the body returns.
        ResultChecks.throwOnFailure(object);
        return ns4.a;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // The incoming object is ignored, and every copy uses length 2.
        return new ContinuationSuspend(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance, runs its body at once, and always returns ns4.a.
        ContinuationSuspend suspend = (ContinuationSuspend) create((ScopeHandle) obj, (ContinuationHandle) obj2);
        ns4 unit = ns4.a;
        suspend.invokeSuspend(unit);
        return unit;
    }
}
