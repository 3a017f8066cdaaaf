package unnamed;

/**
 * A one-value callback, told apart by kind: 0 passes granted permissions to a listener, 14 answers a
 * screen recording start with its outcome, 15 hands the end of a 3A settings update (null or its
 * error) to the callbacks that waited for it.
 */
public final class DispatchingLambda implements PermissionsCallback, kotlin.jvm.functions.Function1 {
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
            case 0:
                // the permissions granted, handed on to the listener of the request
                return ((PermissionsCallback) first).invoke(value);
            case 14: {
                // null when recording started, else the reason it did not
                MethodResultHandler result = (MethodResultHandler) second;
                if (result != null) {
                    result.success(value);
                }
                return null;
            }
            case 15: {
                java.util.List listeners = (java.util.List) first;
                State3AControl controller = (State3AControl) second;
                synchronized (controller.d) {
                    controller.f.removeAll(listeners);
                }
                for (Object listener : listeners) {
                    ((Completer) listener).invoke(value);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
