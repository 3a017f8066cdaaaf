/*
 * Handles a send-result broadcast. It deletes the file named in the file extra, then sets msg_box
 * on the row at the intent's data URI: 2 when the result code is -1 and 5 otherwise. Without a
 * data URI it stops after the deletion. A failing update is ignored, and a changed event is still
 * posted.
 */
package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import unnamed.SmsMessageHelper;

public final class MmsSentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        String filePath = intent.getStringExtra("file");
        if (filePath != null) {
            new File(filePath).delete();
        }
        Uri location = intent.getData();
        if (location == null) return;
        boolean success = getResultCode() == -1;
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("msg_box", success ? 2 : 5);
            resolver.update(location, values, null, null);
        }
        catch (Exception ignored) {}
        Map<String, String> kind = Collections.singletonMap("kind", "changed");
        SmsMessageHelper.postChangeEvent(context, kind);
    }
}
