package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A suspending block told apart by kind, run with a coroutine scope and continuation. Kind 12
 * (first a camera's session checker, second the CameraGraphCreationResult) answers whether the
 * built graph maps any stream, so that the camera can run the session.
 */
public class SuspendBlock implements Function2 {
    public final Object first;
    public final Object second;
    public final Object continuation;
    public final int kind;

    public SuspendBlock(Object first, Object second, Object continuation, int kind) {
        this.first = first;
        this.second = second;
        this.continuation = continuation;
        this.kind = kind;
    }

    /**
     * A block that captures nothing and gives its own invokeSuspend; arity is the number of its
     * parameters (with the continuation), which this base does not use.
     */
    public SuspendBlock(int arity, Object continuation) {
        this(null, null, continuation, 0);
    }

    /**
     * A fresh block for the value and completion; a block that can be created again overrides
     * this.
     */
    public Object create(Object value, kotlin.coroutines.Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        switch (kind) {
            case 12:
                return Boolean.valueOf(!((CameraGraphCreationResult) second).streamConfigMap.isEmpty());
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
