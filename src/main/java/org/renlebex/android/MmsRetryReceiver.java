/*
 * Queues an MMS download again from intent extras, with the same argument defaults MmsPushReceiver
 * uses. Without a location nothing happens, a missing transaction id becomes the empty string, and
 * the subscription defaults to -1.
 */
package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MmsDownloader;

public final class MmsRetryReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        String location = intent.getStringExtra("location");
        if (location == null) return;
        String transactionId = intent.getStringExtra("transactionId");
        MmsDownloader.enqueueDownload(context, location, transactionId == null ? "" : transactionId, intent.getIntExtra("subscription", -1), intent.getStringExtra("from"));
    }
}
