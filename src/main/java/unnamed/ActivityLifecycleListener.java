/*
 * Serves as an activity lifecycle callback in one of two modes chosen by the constructor and kept
 * in type. In mode 0 the listener field holds a deque of message ids. On each created activity
 * with an intent, the intent goes to processMessageIntent directly on API 26 and later, or to a
 * task posted to the main thread on older versions. In mode 1 it holds a screenshot detector and
 * reacts only to that detector's own activity: starting it registers a screen capture callback or
 * a media observer, stopping it unregisters them, and destroying it also removes this listener
 * from the application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * 0 selects the message-intent mode and 1 the screenshot mode; the callbacks branch on it.
     */
    public final int type;
    /**
     * A deque of seen message ids when type is 0, a ScreenshotDetector when type is 1; each
     * callback casts it to match its type.
     */
    public final Object listener;

    public ActivityLifecycleListener() {
        this.type = 0;
        // 10 is only the deque's starting capacity; it grows as ids are added.
        this.listener = new ArrayDeque(10);
    }

    private final void onActivityEntered(Activity activity) {
    }

    private final void onActivityExited(Activity activity) {
    }

    private final void onActivityInteractive(Activity activity) {
    }

    private final void onActivityStateSaved(Activity activity, Bundle bundle) {
    }

    private final void onActivityForeground(Activity activity) {
    }

    private final void onActivityBackground(Activity activity) {
    }

    /**
     * Reads the message id from the first key and falls back to the second. A non-empty id seen
     * before ends the call with no logging at all. Analytics are logged only when the extras carry
     * an analytics bundle whose flag key equals "1". Example: the same intent delivered twice is
     * logged once.
     */
    public void processMessageIntent(Intent intent) {
        ArrayDeque seenMessageIds = (ArrayDeque) this.listener;
        Bundle bundle = null;
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String messageId = extras.getString("google.message_id");
                if (messageId == null) {
                    messageId = extras.getString("message_id");
                }
                // Empty or missing ids are neither recorded nor deduplicated, so such intents are
                // checked for analytics every time.
                if (!TextUtils.isEmpty(messageId)) {
                    if (seenMessageIds.contains(messageId)) {
                        return;
                    }
                    seenMessageIds.add(messageId);
                }
                bundle = extras.getBundle("gcm.n.analytics_data");
            }
        } catch (RuntimeException e) {
            // A runtime failure while reading extras is logged here; if it happens before the
            // analytics bundle is read, bundle stays null and nothing is logged.
            Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
        }
        if (bundle == null ? false : "1".equals(bundle.getString("google.c.a.e"))) {
            AnalyticsLogger.logAnalytics(bundle);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int i = this.type;
        if (i != 0) {
            // In screenshot mode creation needs no work beyond throwing on a null activity.
            activity.getClass();
            return;
        }
        Intent intent = activity.getIntent();
        if (intent != null) {
            // Posting defers the work to a later pass of the main message loop instead of running
            // it inside onActivityCreated.
            if (Build.VERSION.SDK_INT <= 25) {
                new Handler(Looper.getMainLooper()).post(new IntentTask(15, this, intent));
            } else {
                processMessageIntent(intent);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        switch (this.type) {
            case 0:
                break;
            default:
                activity.getClass();
                ScreenshotDetector screenshotDetector = (ScreenshotDetector) this.listener;
                Activity detectorActivity = screenshotDetector.activity;
                // Only the detector's own activity counts; once it is destroyed its callbacks are
                // unregistered and this listener removes itself, so later activities in the app
                // cause no work.
                if (activity == detectorActivity) {
                    ScreenshotDetector.unregisterCallbacks(screenshotDetector);
                    detectorActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        switch (this.type) {
            case 0:
                break;
            default:
                activity.getClass();
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        switch (this.type) {
            case 0:
                break;
            default:
                activity.getClass();
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.type) {
            case 0:
                break;
            default:
                activity.getClass();
                bundle.getClass();
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        switch (this.type) {
            case 0:
                break;
            default:
                activity.getClass();
                ScreenshotDetector screenshotDetector = (ScreenshotDetector) this.listener;
                Activity detectorActivity = screenshotDetector.activity;
                if (activity == detectorActivity) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // On API 34 and later the platform screen capture callback is used; an
                    // existing callback means registration already happened, so it is skipped.
                    if (sdkInt >= 34) {
                        if (screenshotDetector.captureCallback != null) {
                            break;
                        }
                        ScreenshotCaptureListener captureListener = new ScreenshotCaptureListener(screenshotDetector);
                        try {
                            detectorActivity.registerScreenCaptureCallback(detectorActivity.getMainExecutor(), captureListener);
                            // The field is set only after registration succeeds, so a failed
                            // attempt leaves it null and the next start tries again.
                            screenshotDetector.captureCallback = captureListener;
                        } catch (Exception e) {
                            // a failed registration is ignored
                        }
                    } else {
                        // Older versions observe the external images collection instead, but only
                        // when the read permission is granted (0): API 33 checks the media-images
                        // permission, earlier ones external storage read. An existing observer
                        // also skips this.
                        if (screenshotDetector.contentObserver != null || PermissionChecker.checkPermission(detectorActivity, sdkInt >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                            break;
                        }
                        MediaContentObserver mediaObserver = new MediaContentObserver(screenshotDetector, screenshotDetector.handler, 4);
                        try {
                            // true also reports changes to URIs beneath the images collection.
                            detectorActivity.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
                            // As with the capture callback, it is stored only on success, so a
                            // later start can retry.
                            screenshotDetector.contentObserver = mediaObserver;
                        } catch (Exception e) {
                            // a failed registration is ignored
                        }
                    }
                }
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        switch (this.type) {
            case 0:
                break;
            default:
                activity.getClass();
                ScreenshotDetector screenshotDetector = (ScreenshotDetector) this.listener;
                // Stopping unregisters but keeps this listener, so the next start of the same
                // activity registers again.
                if (activity == screenshotDetector.activity) {
                    ScreenshotDetector.unregisterCallbacks(screenshotDetector);
                }
                break;
        }
    }

    /**
     * Screenshot mode: the detector goes into listener, and the callbacks compare each activity
     * against the detector's.
     */
    public ActivityLifecycleListener(ScreenshotDetector screenshotDetector) {
        this.type = 1;
        this.listener = screenshotDetector;
    }
}
