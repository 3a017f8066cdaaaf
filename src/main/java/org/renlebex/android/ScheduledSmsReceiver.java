package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ReceiverTask;

/** Fired by the scheduled-SMS alarm; sends the messages that are due, off the main thread. */
public final class ScheduledSmsReceiver extends BroadcastReceiver {
    public static final int defaultFlag = 0;
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        PendingResult pending = goAsync();
        new Thread(new ReceiverTask(context, pending, 1)).start();
    }
}
