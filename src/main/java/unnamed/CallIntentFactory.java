package unnamed;

import android.content.Context;
import android.content.Intent;

import org.renlebex.android.MainActivity;

/** The intent that brings up the call screen: MainActivity with "inCall" set. */
public final class CallIntentFactory {
    private CallIntentFactory() {
    }

    /**
     * Started from receivers and notifications, so it opens a new task when needed (0x10000000)
     * and reuses the activity on top (0x20000000); MainActivity shows itself over the lock screen
     * for "inCall" and reports it to the Dart side as the action {kind: inCall}.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class).putExtra("inCall", true).addFlags(805306368);
    }
}
