/*
 * Resumption object for a suspending dispatch in ServiceHolder. invokeSuspend stores the resumed
 * value in result and sets the sign bit of label. It then re-enters owner.dispatch with itself,
 * passing null and 0 for the other arguments.
 */
package unnamed;

import java.util.List;

public final class SuspendingHandlerContinuation extends ContinuationBase {
    public int label;
    public int index;
    public ServiceHolder service;
    public List list;
    public HandlerEntry entry;
    public Object result;
    public final ServiceHolder owner;

    public SuspendingHandlerContinuation(ServiceHolder serviceHolder, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = serviceHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, 0, null, this);
    }
}
