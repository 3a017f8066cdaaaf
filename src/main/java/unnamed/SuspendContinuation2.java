/*
 * A continuation that, on resumption, stores the result, sets the top bit of label while keeping
 * the other bits, and re-enters owner.execute with this continuation and four null arguments.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Job job;
    public int label;
    public final SuspendHandler owner;
    public Object result;
    public Dispatcher dispatcher;

    public SuspendContinuation2(SuspendHandler handler, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ContinuationException {
        this.result = obj;
        // For example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
