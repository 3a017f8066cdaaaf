package unnamed;

/**
 * Answers a channel call with the value it is given. The kind tells which call it answers:
 * 2 phone-number verification support, 3 verification, 4 the messaging token, 5 smart replies.
 */
public final class MethodResultCallback implements PermissionsCallback {
    public final MethodResultHandler result;
    public final int kind;

    public MethodResultCallback(MethodResultHandler result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        result.success(value);
        return kotlin.Unit.INSTANCE;
    }
}
