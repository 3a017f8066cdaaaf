package unnamed;

/** A camera use case; tells its type. */
public interface CameraUseCase {
    UseCaseType getUseCaseType();

    /**
     * Runs a suspending block (a Function2 of the value and a continuation) for this use case;
     * answers its result, or the suspension marker until the block resumes.
     */
    default Object execute(Object value, Object block, kotlin.coroutines.Continuation completion) {
        SuspendingContinuation frame;
        if (completion instanceof SuspendingContinuation && (((SuspendingContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingContinuation(this, completion instanceof ContinuationBase ? (ContinuationBase) completion : null);
        }
        if (frame.state == 0) {
            frame.state = 1;
            return ((kotlin.jvm.functions.Function2) block).invoke(value, frame);
        }
        ResultChecks.throwOnFailure(frame.result);
        return frame.result;
    }
}
