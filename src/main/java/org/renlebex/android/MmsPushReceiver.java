/*
 * Parses the data extra of WAP push deliveries with MmsParser and queues a download for messages
 * that carry a content location. Other actions and a missing data extra are dropped silently, and
 * an unparsable payload is dropped with a warning.
 */
package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.MmsDownloader;
import unnamed.MmsMessage;
import unnamed.MmsParser;
import unnamed.ObjectEquality;

public final class MmsPushReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        if (!ObjectEquality.areEqual(intent.getAction(), "android.provider.Telephony.WAP_PUSH_DELIVER")) return;
        byte[] data = intent.getByteArrayExtra("data");
        if (data == null) return;
        MmsMessage message;
        try {
            message = MmsParser.parse(data);
        }
        catch (Exception e) {
            Log.w("MmsStore", "unreadable push", (Throwable)e);
            return;
        }
        // Only message type 0x82 is acted on. A missing transaction id is passed as the empty
        // string, and the subscription defaults to -1.
        if (message.messageType == 0x82) {
            String location = message.contentLocation;
            if (location != null) {
                MmsDownloader.enqueueDownload(context, location, message.transactionId == null ? "" : message.transactionId, intent.getIntExtra("subscription", -1), message.from);
            }
        }
    }
}
