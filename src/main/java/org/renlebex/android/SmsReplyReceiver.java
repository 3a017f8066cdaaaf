/*
 * Sends the text typed into a notification's inline reply to the address from the intent, then
 * marks that thread read. The reply comes from the RemoteInput key smsReply and is trimmed; an
 * empty reply sends nothing but still marks the thread read.
 */
package org.renlebex.android;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.SmsMessageHelper;
import unnamed.StringUtils;

/**
 * Inline reply from the message notification: sends the typed text to the
 * sender and marks the thread read.
 */
public final class SmsReplyReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        String address = intent.getStringExtra("smsAddress");
        // Without an address nothing is sent and the thread is not marked read.
        if (address == null) return;

        Bundle results = RemoteInput.getResultsFromIntent(intent);
        CharSequence replyText = results != null ? results.getCharSequence("smsReply") : null;
        String body = replyText != null ? StringUtils.trim(replyText.toString()).toString() : "";
        if (body == null) body = "";

        // Defaults to 0 when the intent has no threadId extra.
        long threadId = intent.getLongExtra("threadId", 0);

        try {
            // Send errors are swallowed so markThreadRead still runs.
            if (body.length() > 0) SmsMessageHelper.sendSms(context, address, body);
        } catch (Exception ignored) {}

        SmsMessageHelper.markThreadRead(context, threadId);
    }
}
