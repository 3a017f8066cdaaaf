// Stand-in for the share_plus plugin's chooser-result receiver (dev.fluttercommunity.plus.share): only the members this app calls.
package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class SharePlusPendingIntent extends BroadcastReceiver {
    /** The component the user picked in the last share chooser, or "" when none was reported. */
    public static String result = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        result = chosen != null ? chosen.flattenToString() : "";
    }
}
