package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Hands the result of a task that succeeded to a callback, told apart by kind. Kind 11: the
 * phone-number hint's PendingIntent goes to the callback (CallbackAdapter kind 12), which opens it.
 */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final PermissionsCallback callback;
    public final int kind;

    public SuccessListenerAdapter(PermissionsCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 11:
                callback.invoke(result);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
