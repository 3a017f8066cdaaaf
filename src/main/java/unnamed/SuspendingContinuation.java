/*
 * Resumes CameraUseCase.execute. invokeSuspend saves the outcome in result, sets the sign bit of
 * state, then calls execute on owner with two null arguments and this continuation.
 */
package unnamed;

public final class SuspendingContinuation extends unnamed.ContinuationBase {
    public java.lang.Object result;
    public int state;
    public final unnamed.CameraUseCase owner;

    public SuspendingContinuation(unnamed.CameraUseCase cameraUseCase, unnamed.ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = cameraUseCase;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
