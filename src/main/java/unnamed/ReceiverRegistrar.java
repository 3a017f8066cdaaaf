package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

/** Registers receivers of broadcasts that other apps send, across API levels. */
public final class ReceiverRegistrar {
    private ReceiverRegistrar() {
    }

    /**
     * Registers receiver for filter, taking only broadcasts from senders that hold
     * broadcastPermission (any sender when null), run on scheduler (the main thread when null).
     * From API 33 the receiver is registered as exported, since the sender is another app.
     */
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }
}
