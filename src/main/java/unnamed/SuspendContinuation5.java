/*
 * Continuation that records the value it is resumed with and re-enters SuspendFlow.resume, passing
 * itself so the suspended call carries on.
 */
package unnamed;

public final class SuspendContinuation5 extends CoroutineImpl {
    public PendingState L$0;
    public final /* synthetic */ SuspendFlow this$0;
    public int label;
    public Object result;

    public SuspendContinuation5(SuspendFlow suspendFlow, CoroutineImpl continuationImpl) {
        super(continuationImpl);
        this$0 = suspendFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label tells resume that it is being re-entered from this
        // continuation rather than being called fresh.
        label |= Integer.MIN_VALUE;
        return this$0.resume(null, null, null, null, null, this);
    }
}
