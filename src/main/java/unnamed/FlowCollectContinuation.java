/*
 * State holder for a suspended ResourceCollector.collect call: it keeps the locals and the label
 * between resumptions and re-enters collect when resumed.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public List pending;
    public FlowSource source;
    public List completed;
    public Closeable resource;
    public PermissionsCallback sink;

    public FlowCollectContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption before collect runs with this
        // state.
        this.label |= Integer.MIN_VALUE;
        return ResourceCollector.collect(null, null, this);
    }
}
