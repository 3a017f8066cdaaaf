/*
 * Static wrappers that create, look up and configure notification channels and audio focus
 * requests. A lookup by ID finds a channel only if it was created with the same ID string. The
 * create and get helpers for calls must therefore keep their IDs matched, and so must the helpers
 * for supervision.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class NotificationChannels {
  public static NotificationChannel getChildSupervisionChannel(NotificationManager notificationManager) {
    return notificationManager.getNotificationChannel("child_supervision");
  }

  public static void setChildSupervisionDescription(NotificationChannel notificationChannel) {
    notificationChannel.setDescription("Shows while this device is supervised by a parent.");
  }

  public static void abandonMessageFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
    audioManager.abandonAudioFocusRequest(audioFocusRequest);
  }

  public static NotificationChannel createChildSupervisionChannel() {
    // Importance 2 is IMPORTANCE_LOW, so notifications show without sound.
    return new NotificationChannel("child_supervision", "Family safety", 2);
  }

  public static NotificationChannel createMessagesBackgroundChannel() {
    // Importance 4 is IMPORTANCE_HIGH, which allows sound and heads-up display.
    return new NotificationChannel("messages_background", "Messages while the app is closed", 4);
  }

  public static NotificationChannel getCallsIncomingChannel(NotificationManager notificationManager) {
    return notificationManager.getNotificationChannel("calls_incoming");
  }

  public static NotificationChannel createGeolocatorChannel(String channelName) {
    // Importance 0 is IMPORTANCE_NONE, so notifications on this channel are not shown.
    return new NotificationChannel("geolocator_channel_01", channelName, 0);
  }

  public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
    // Gain 1 is AUDIOFOCUS_GAIN, a request for focus of unknown duration.
    return new AudioFocusRequest.Builder(1);
  }

  public static AudioFocusRequest.Builder newAudioFocusRequestBuilderWithGain(int i) {
    return new AudioFocusRequest.Builder(i);
  }

  public static AudioFocusRequest.Builder acceptDelayedFocusGain(AudioFocusRequest.Builder builder) {
    // Once delayed gain is accepted, a request may be granted later instead of failing outright.
    return builder.setAcceptsDelayedFocusGain(true);
  }

  public static void doNothing() {
  }

  public static void setPublicLockscreenVisibility(NotificationChannel notificationChannel) {
    // 1 is VISIBILITY_PUBLIC, so the lock screen shows the notification's content.
    notificationChannel.setLockscreenVisibility(1);
  }

  public static void setPrivateLockscreenVisibility(NotificationChannel notificationChannel) {
    // 0 is VISIBILITY_PRIVATE, so the lock screen shows the notification but hides its content.
    notificationChannel.setLockscreenVisibility(0);
  }

  public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
    audioManager.requestAudioFocus(audioFocusRequest);
  }

  public static NotificationChannel createCallsIncomingChannel() {
    return new NotificationChannel("calls_incoming", "Incoming calls", 4);
  }

  public static NotificationChannel getCallsOngoingChannel(NotificationManager notificationManager) {
    return notificationManager.getNotificationChannel("calls_ongoing");
  }

  public static NotificationChannel createFcmFallbackChannel(String str) {
    // Importance 3 is IMPORTANCE_DEFAULT, which makes sound but gives no heads-up display.
    return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
  }

  public static void setFcmFallbackDescription(NotificationChannel notificationChannel) {
    notificationChannel.setDescription("Larkspur messages brought in when the app was not open");
  }

  public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
    // Makes the same call as abandonMessageFocus. Either one releases a request made through
    // requestAudioFocus.
    audioManager.abandonAudioFocusRequest(audioFocusRequest);
  }

  public static NotificationChannel createCallsOngoingChannel() {
    return new NotificationChannel("calls_ongoing", "Calls in progress", 2);
  }
}
