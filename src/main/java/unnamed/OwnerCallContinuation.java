/*
 * Re-enters a suspended owner.execute call: invokeSuspend stores the value in result, flags state
 * and calls owner.execute with 0L and itself, returning whatever that call returns.
 */
package unnamed;

public final class OwnerCallContinuation extends ContinuationBase
{
    public PendingWork pendingJob;
    public Object result;
    public int state;
    public final ContinuationOwner owner;

    public OwnerCallContinuation(ContinuationOwner continuationowner, ContinuationBase continuation)
    {
        super(continuation);
        owner = continuationowner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // the sign bit marks the call as being resumed
        state = state | 0x80000000;
        return owner.execute(0L, this);
    }
}
