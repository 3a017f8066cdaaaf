package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import org.renlebex.android.TrulyLinkService;

/** Decides whether the LAN link should run and starts TrulyLinkService. */
public final class TrulyLinkController {
    private TrulyLinkController() {
    }

    /** The link runs while it is enabled (prefs truly_link/enabled). */
    public static boolean isLinkRequired(Context context) {
        return LinkState.isEnabled(context);
    }

    public static void startLinkService(Context context) {
        Intent intent = new Intent(context, TrulyLinkService.class);
        try {
            // The service goes foreground itself as soon as it starts.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            Log.w("TrulyLink", "start: " + e);
        }
    }
}
