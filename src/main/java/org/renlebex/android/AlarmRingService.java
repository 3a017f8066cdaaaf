/*
 * Rings a due alarm as a foreground service until it is snoozed, dismissed, silenced or destroyed.
 * onStartCommand goes foreground first, then releases any previous ring. Next it takes a timed
 * wake lock, lifts a Do Not Disturb filter, requests audio focus, and plays the first sound source
 * that prepares, optionally fading it in. It also starts vibration and posts the silence timer.
 * stopRinging releases each of those resources and can be called more than once. shutDown adds
 * removing the notification, stopping the service and notifying the static listeners. The static
 * instance field points at the service that is currently ringing.
 */
package org.renlebex.android;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.os.VibratorManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.AlarmNotifications;
import unnamed.AlarmRing;
import unnamed.AlarmRegistry;
import unnamed.ArrayUtils;
import unnamed.ChannelConfigurator;
import unnamed.CollectionUtils;
import unnamed.DispatchTask2;
import unnamed.ForegroundCompat;
import unnamed.NotificationChannels;
import unnamed.ObjectEquality;
import unnamed.RingStopListener;
import unnamed.SilenceTask;

// Foreground service that rings a due alarm: sound, vibration, audio focus and a wake lock until it is snoozed, dismissed or silenced
public final class AlarmRingService extends Service {
    /**
     * This is the looping player of the current ring; it stays null when the sound is "silent" or
     * when no source could be prepared.
     */
    public MediaPlayer player;
    public Vibrator vibrator;
    public PowerManager.WakeLock wakeLock;
    /**
     * Set when each ring starts.
     */
    public long startTime;
    public AlarmRing alarm;
    public AudioFocusRequest audioFocusRequest;

    /**
     * Points to the ringing service; onDestroy and shutDown clear it only while it still refers to
     * that same service.
     */
    public static volatile AlarmRingService instance;
    /**
     * Listeners invoked after every shutDown; the copy-on-write set lets iteration continue even
     * if listeners are added or removed during a callback.
     */
    public static final CopyOnWriteArraySet<RingStopListener> stopCallbacks = new CopyOnWriteArraySet<>();

    /**
     * The same alarm-usage attributes are used for the player, the audio focus request and the
     * vibration.
     */
    public final AudioAttributes audioAttributes;
    /**
     * The handler runs on the main looper; the ramp and silence tasks are posted here and removed
     * in stopRinging.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted only when the ring's ramp is above zero, after playback has started.
     */
    public final DispatchTask2 volumeRampTask = new DispatchTask2(this, 1);
    /**
     * Posted after silenceAfter minutes when that setting is positive.
     */
    public final SilenceTask silenceTask = new SilenceTask(this, 2);

    public AlarmRingService() {
        audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Resources are released even when the service is destroyed without a shutDown.
        stopRinging();
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        AlarmRing alarm = AlarmRing.fromIntent(intent);
        // When the system restarts the service it may pass a null intent, which gives a null
        // action here.
        String action = intent == null ? null : intent.getAction();
        // This covers any start that is not a ring action carrying a decodable alarm.
        if (!ObjectEquality.areEqual(action, "org.renlebex.android.ALARM_RING") || alarm == null) {
            if (ObjectEquality.areEqual(action, "org.renlebex.android.ALARM_RING_SNOOZE") || ObjectEquality.areEqual(action, "org.renlebex.android.ALARM_RING_DISMISS")) {
                // Snooze and dismiss work even when the intent holds no alarm, because
                // handleAction uses the ring saved in the field.
                handleAction(action == null ? "org.renlebex.android.ALARM_RING_DISMISS" : action);
                return START_NOT_STICKY;
            }
            // If a ring is already active, this unrelated start is ignored and the ring continues.
            if (this.alarm == null) {
                // Nothing is ringing: go foreground as the start requires, then end cleanly
                AlarmRing placeholder = new AlarmRing("timer", "timer", "", null, true, 0, 0);
                int type = Build.VERSION.SDK_INT >= 29 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0;
                // Id 7501 is shared with the real ring notification, and shutDown cancels it.
                ForegroundCompat.startForeground(this, 7501, AlarmNotifications.buildAlarmNotification(this, placeholder, "alarms", false), type);
                shutDown();
            }
            return START_NOT_STICKY;
        }
        try {
            int type = Build.VERSION.SDK_INT >= 29 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0;
            // The service goes foreground before any sound, lock or Do Not Disturb change, so a
            // failure here leaves all of them untouched.
            ForegroundCompat.startForeground(this, 7501, AlarmNotifications.buildAlarmNotification(this, alarm, "alarms", false), type);
        } catch (Exception e) {
            // Could not go foreground: at least show the alarm as a notification
            try {
                NotificationManager manager = getSystemService(NotificationManager.class);
                if (manager != null) {
                    // This fallback posts on the "alarms_sounding" channel under the same id 7501.
                    manager.notify(7501, AlarmNotifications.buildAlarmNotification(this, alarm, "alarms_sounding", true));
                }
            } catch (Exception ignored) {
            }
            stopSelf();
            return START_NOT_STICKY;
        }

        // A new ring replaces the old one: the previous player, vibration, focus, wake lock and
        // pending timers are released before the new ones are set up.
        stopRinging();
        instance = this;
        this.alarm = alarm;
        startTime = System.currentTimeMillis();
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("alarm_clock", MODE_PRIVATE);
        // The value is in minutes and defaults to 10; zero or less turns off automatic silencing.
        int silenceAfter = prefs.getInt("silenceAfter", 10);

        // Keep the CPU awake while it rings, a minute past the silence timeout or an hour without one
        PowerManager pm = getSystemService(PowerManager.class);
        this.wakeLock = null;
        if (pm != null) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "nova:alarm");
            if (wl != null) {
                this.wakeLock = wl;
                // Without reference counting, a single release frees the lock no matter how often
                // it was acquired.
                wl.setReferenceCounted(false);
                // Example: silenceAfter 10 gives (10 + 1) * 60000 = 660000 ms; silenceAfter 0
                // gives 3600000 ms.
                long timeout = silenceAfter > 0 ? (silenceAfter + 1) * 60000L : 3600000L;
                wl.acquire(timeout);
            }
        }

        // Let everything through Do Not Disturb while it rings, remembering the earlier filter once
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null && notificationManager.isNotificationPolicyAccessGranted()) {
            int filter = notificationManager.getCurrentInterruptionFilter();
            // Only a restricting filter is changed; an unknown filter or one that already allows
            // everything is left alone.
            if (filter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN && filter != NotificationManager.INTERRUPTION_FILTER_ALL) {
                SharedPreferences dndPrefs = getApplicationContext().getSharedPreferences("alarm_ring", MODE_PRIVATE);
                // An existing saved value is not overwritten, so back-to-back rings keep the
                // filter that was in place before the first one; commit writes the value at once.
                if (!dndPrefs.contains("dndBefore")) {
                    dndPrefs.edit().putInt("dndBefore", filter).commit();
                }
                try {
                    notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                } catch (Exception ignored) {
                }
            }
        }

        // Play the alarm's sound, falling back to the device defaults
        AudioAttributes attrs = audioAttributes;
        String sound = alarm.sound;
        int ramp = alarm.ramp;
        // "silent" skips focus and playback, but vibration and the silence timer still run.
        if (!ObjectEquality.areEqual(sound, "silent")) {
            // Candidates are the alarm's own URI, then the user's alarm, notification and ringtone
            // sounds, then the system default alarm and notification sounds; nulls are dropped and
            // duplicates are removed through a set.
            List<Uri> uris = CollectionUtils.toList(CollectionUtils.toSet(ArrayUtils.filterNotNull(new Uri[]{alarm.sound == null ? null : Uri.parse(alarm.sound), RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM), RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION), RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),})));

            // Hold audio focus so other playback yields
            AudioManager audio = getSystemService(AudioManager.class);
            if (audio != null) {
                try {
                    // On API 26 and above the request object is kept so stopRinging can abandon
                    // that exact request; older versions use the legacy call with no listener.
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationChannels.doNothing();
                        AudioFocusRequest request = NotificationChannels.newAudioFocusRequestBuilderWithGain(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(attrs).build();
                        NotificationChannels.requestAudioFocus(audio, request);
                        audioFocusRequest = request;
                    } else audio.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                } catch (Exception ignored) {
                }
            }

            // The first source that plays wins
            for (Uri collectionItem : uris) {
                // Each player that fails is released before the next candidate is tried.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setAudioAttributes(attrs);
                    mediaPlayer.setDataSource(this, collectionItem);
                    mediaPlayer.setLooping(true);
                    // A ramped alarm starts at volume 0; otherwise it plays at full volume.
                    float initialVolume = ramp > 0 ? 0 : 1;
                    mediaPlayer.setVolume(initialVolume, initialVolume);
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                    // A ramped alarm starts silent and fades in
                    this.player = mediaPlayer;
                    if (ramp > 0) handler.post(volumeRampTask);
                    break;
                } catch (Exception ignored) {
                    // If every candidate fails, nothing plays, but vibration and the silence timer
                    // continue.
                    mediaPlayer.release();
                }
            }
        }

        // Vibrate in a repeating pattern
        if (alarm.vibrate) {
            AudioAttributes attributes = audioAttributes;
            Vibrator vibrator = null;
            if (Build.VERSION.SDK_INT >= 31) {
                VibratorManager vibratorManager = getSystemService(VibratorManager.class);
                if (vibratorManager != null) {
                    vibrator = vibratorManager.getDefaultVibrator();
                }
            } else {
                vibrator = getSystemService(Vibrator.class);
            }
            if (vibrator != null && vibrator.hasVibrator()) {
                this.vibrator = vibrator;
                // The pattern is a 0 ms delay, 800 ms on and 600 ms off; repeat index 0 loops the
                // whole pattern until it is cancelled.
                long[] pattern = {0, 800, 600};
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(ChannelConfigurator.waveform(pattern), attributes);
                    } else {
                        vibrator.vibrate(pattern, 0, attributes);
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // Silence it after the configured number of minutes
        if (silenceAfter > 0) {
            // Example: 10 minutes posts the task 600000 ms later, one minute before the wake lock
            // times out.
            handler.postDelayed(silenceTask, silenceAfter * 60000L);
        }
        return START_NOT_STICKY;
    }

    // Ends the ringing; a snoozed alarm that is not a timer is scheduled again first
    public final void handleAction(String action) {
        // The ring is read from the field; when nothing is ringing it is null and the call only
        // shuts down.
        AlarmRing ring = this.alarm;
        // Timers are never snoozed; snooze and dismiss both end in shutDown.
        if (action.equals("org.renlebex.android.ALARM_RING_SNOOZE") && ring != null && !ring.kind.equals("timer"))
            AlarmRegistry.heuristicInstance.snoozeAlarm(this, ring);
        shutDown();
    }

    // Stops sound and vibration and gives back audio focus and the wake lock
    public final void stopRinging() {
        Handler handler = this.handler;
        handler.removeCallbacks(volumeRampTask);
        handler.removeCallbacks(silenceTask);
        MediaPlayer player = this.player;
        if (player != null) {
            try {
                // stop can throw in some player states; release still runs.
                player.stop();
            } catch (Exception ignored) {
            }
            player.release();
        }
        this.player = null;
        Vibrator vibrator = this.vibrator;
        if (vibrator != null) {
            vibrator.cancel();
        }
        this.vibrator = null;
        AudioManager audioManager = getSystemService(AudioManager.class);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                AudioFocusRequest focusRequest = this.audioFocusRequest;
                if (focusRequest != null && audioManager != null)
                    NotificationChannels.abandonAudioFocus(audioManager, focusRequest);
            } else if (audioManager != null) audioManager.abandonAudioFocus(null);
        } catch (Exception ignored) {
        }
        this.audioFocusRequest = null;
        PowerManager.WakeLock wakeLock = this.wakeLock;
        // isHeld is checked because the acquire timeout may already have released the lock.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        this.wakeLock = null;
        AlarmNotifications.clearDndState(this);
    }

    // Stops ringing, removes the notification, stops the service and tells the listeners
    public final void shutDown() {
        // The alarm and instance are cleared before the listeners run, so they never see a ring as
        // still active.
        stopRinging();
        this.alarm = null;
        if (instance == this) instance = null;
        stopForeground(STOP_FOREGROUND_REMOVE);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            // The explicit cancel also removes the fallback notification that was posted when
            // going foreground failed.
            notificationManager.cancel(7501);
        }
        stopSelf();
        // Listeners run synchronously, after stopSelf has been requested.
        for (RingStopListener callback : stopCallbacks) callback.invoke();
    }
}
