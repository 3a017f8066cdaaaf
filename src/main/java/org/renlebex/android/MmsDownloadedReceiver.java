/*
 * Records whether the broadcast's result code was -1 (RESULT_OK). It then hands the context, the
 * intent, that flag and the goAsync result to MmsDownloadTask on a new thread.
 */
package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MmsDownloadTask;

public final class MmsDownloadedReceiver extends BroadcastReceiver {
    public static final int defaultFlag = 0;
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        boolean success = getResultCode() == -1;
        PendingResult pending = goAsync();
        new Thread(new MmsDownloadTask(context, intent, success, pending)).start();
    }
}
