/*
 * Shows the media notification through AppUtilities on every start and keeps shared playback
 * values in static fields. A start with the music action also sends its action extra, or toggle
 * when that is absent, to AppUtilities.sendCommand. On destroy, the static MediaSession, when one
 * is set, is deactivated.
 */
package org.renlebex.android;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.os.IBinder;

import unnamed.AppUtilities;
import unnamed.ObjectEquality;

public final class MusicService extends Service {
    public static String title = "";
    public static String artist = "";
    public static long duration = 0L;
    public static long position = 0L;
    public static boolean playing = false;
    public static Bitmap artwork = null;
    public static MediaSession session = null;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (ObjectEquality.areEqual(intent != null ? intent.getAction() : null, "org.renlebex.android.music.ACTION")) {
            AppUtilities.showMediaNotification(this, this);
            String action = intent.getStringExtra("action");
            String command = action != null ? action : "toggle";
            AppUtilities.sendCommand(command);
        }
        else {
            AppUtilities.showMediaNotification(this, this);
        }
        return 2;
    }

    @Override
    public final void onDestroy() {
        // Copied to a local so the null check and the call use the same session.
        MediaSession sess = session;
        if (sess != null) {
            sess.setActive(false);
        }
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent ignored) {
        return null;
    }
}
