package unnamed;

/**
 * Answers a channel call once a permission request has been answered. Kind 25 answers
 * askCommandPermissions with the SMS channel's command permission states.
 */
public final class DeferredReply implements GestureListener {
    public final int kind;
    public final MethodResultHandler result;
    public final SuspendHandler host;

    public DeferredReply(int kind, MethodResultHandler result, SuspendHandler host) {
        this.kind = kind;
        this.result = result;
        this.host = host;
    }

    @Override
    public Object invoke() {
        result.success(host.commandPermissions());
        return kotlin.Unit.INSTANCE;
    }
}
