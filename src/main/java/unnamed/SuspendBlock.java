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
