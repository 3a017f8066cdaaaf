/*
 * Turns a delivery report into a Telephony status value and writes it onto the sent message's
 * provider row named by the intent's data URI, then posts a change event. Without a URI nothing
 * happens; a missing or unreadable PDU leaves the row marked complete.
 */
package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.Collections;

import unnamed.ObjectEquality;
import unnamed.SmsMessageHelper;

/**
 * Handles delivery reports for sent messages and updates the message's
 * {@code status} field.
 */
public final class SmsDeliveredReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) return;

        byte[] pduBytes = intent.getByteArrayExtra("pdu");
        String format = intent.getStringExtra("format");

        SmsMessage message = null;
        if (pduBytes != null) {
            try {
                // A PDU that can't be parsed leaves message null, which keeps STATUS_COMPLETE.
                message = SmsMessage.createFromPdu(pduBytes, format);
            } catch (Exception ignored) {}
        }

        int status = Telephony.Sms.STATUS_COMPLETE;
        if (message != null) {
            if (ObjectEquality.areEqual(format, "3gpp2")) {
                // Example: status 0x00020000 gives errorClass 0 and statusCode 2, so it stays
                // complete; errorClass 0 or 2 with any other code means pending, and errorClass 1
                // or 3 means failed.
                int errorClass = (message.getStatus() >> 24) & 0x03;
                int statusCode = (message.getStatus() >> 16) & 0x3F;
                if (errorClass != 0 || statusCode != 2) {
                    status = errorClass == 0 || errorClass == 2
                        ? Telephony.Sms.STATUS_PENDING
                        : Telephony.Sms.STATUS_FAILED;
                }
            } else {
                // Status below 0x20 counts as delivered, 0x20-0x3F as pending,
                // 0x40 and up as failed.
                if (message.getStatus() < 0x40) {
                    // Example: 0x00 stays complete, 0x25 becomes pending, and 0x45 takes the
                    // failed branch.
                    status = message.getStatus() >= 0x20
                        ? Telephony.Sms.STATUS_PENDING
                        : Telephony.Sms.STATUS_COMPLETE;
                } else {
                    status = Telephony.Sms.STATUS_FAILED;
                }
            }
        }

        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("status", status);
            // Update errors are ignored, and the change event below is posted either way.
            resolver.update(uri, values, null, null);
        } catch (Exception ignored) {}

        SmsMessageHelper.postChangeEvent(context, Collections.singletonMap("kind", "changed"));
    }
}
