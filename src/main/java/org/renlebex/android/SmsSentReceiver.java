package org.renlebex.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;

import java.util.Collections;

import unnamed.SmsMessageHelper;

/**
 * SMS sent result listener — mirrors {@link SmsDeliveredReceiver}.
 * Sets the system-provider row's {@code type} to SENT(2) on success or
 * FAILED(5) on error, then posts a change event.
 */
public final class SmsSentReceiver extends BroadcastReceiver {
  @Override public void onReceive(Context context, Intent intent) {
    Uri uri = intent.getData();
    if (uri == null) return;

    // Any result other than RESULT_OK is stored as failed.
    boolean ok = getResultCode() == Activity.RESULT_OK;

    try {
      ContentResolver resolver = context.getContentResolver();
      ContentValues values = new ContentValues();
      int outcomeType = ok ? Telephony.Sms.MESSAGE_TYPE_SENT : Telephony.Sms.MESSAGE_TYPE_FAILED;
      values.put("type", outcomeType);
      // Update errors are swallowed; the change event is posted anyway.
      resolver.update(uri, values, null, null);
    } catch (Exception ignored) {}

    SmsMessageHelper.postChangeEvent(context, Collections.singletonMap("kind", "changed"));
  }
}
