/*
 * Handles a respond-via-message start request. It reads the message text from the intent's text
 * extra and the recipient from the data URI's scheme-specific part. It sends an SMS through
 * SmsMessageHelper only when the action matches and both values are non-empty. A send failure is
 * logged and not rethrown, and the service stops itself for this start id whatever the outcome.
 */
package org.renlebex.android;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import unnamed.ObjectEquality;
import unnamed.SmsMessageHelper;
import unnamed.StringUtils;

public final class HeadlessSmsSendService extends Service {
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String body = null;
        if (intent != null && (String)intent.getStringExtra("android.intent.extra.TEXT") != null) body = StringUtils.trim(intent.getStringExtra("android.intent.extra.TEXT")).toString();
        if (body == null) body = "";
        Uri data = intent != null ? intent.getData() : null;
        String schemeSpecific = data != null ? data.getSchemeSpecificPart() : null;
        String address = (String)(schemeSpecific != null ? StringUtils.substringBefore(schemeSpecific, (char)'?') : null);
        if (address == null) address = "";
        // Both values were defaulted to empty above, so a missing extra, URI or intent skips the
        // send instead of throwing.
        if (ObjectEquality.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.RESPOND_VIA_MESSAGE") && body.length() > 0 && address.length() > 0) {
            try {
                SmsMessageHelper.sendSms(this, address, body);
            } catch (Exception e) {
                Log.e("HeadlessSmsSendService", "Failed to send message", e);
            }
        }
        stopSelf(startId);
        return 2;
    }

    @Override
    public final IBinder onBind(Intent ignored) {
        return null;
    }
}
