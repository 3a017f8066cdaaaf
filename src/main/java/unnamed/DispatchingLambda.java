package unnamed;

/** A one-value callback, told apart by kind: 14 answers a screen recording start with its outcome. */
public final class DispatchingLambda implements PermissionsCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 14: {
                // null when recording started, else the reason it did not
                MethodResultHandler result = (MethodResultHandler) second;
                if (result != null) {
                    result.success(value);
                }
                return null;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
