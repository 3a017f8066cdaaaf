/*
 * Runs a foreground service that records the screen, and optionally the microphone, to an MP4 in
 * the cache directory, with an optional floating camera bubble drawn over other apps.
 * onStartCommand reads the consent result and options from the intent and promotes the service to
 * the foreground with matching service types. It then calls startCapture, which configures a
 * MediaRecorder, points a mirrored virtual display at a FrameSink built around the recorder's
 * input surface, and adds the bubble window. A Stop action from the notification, or onDestroy
 * while recording, leads to finishRecording, which stops the recorder, keeps the file only if it
 * is non-empty, tears everything down through stopCapture and reports the path. Results leave the
 * service only through the static statusCallback and finishCallback, and the static recording flag
 * makes a second start request a no-op.
 */
package org.renlebex.android;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.BoolRef;
import unnamed.CallNotificationBuilder;
import unnamed.CallbackAdapter;
import unnamed.ClickAction;
import unnamed.ComponentArgs;
import unnamed.DispatchTask2;
import unnamed.DispatchingLambda;
import unnamed.DragTouchListener;
import unnamed.EmptyList;
import unnamed.FloatRef;
import unnamed.ForegroundCompat;
import unnamed.FrameSink;
import unnamed.IntRef;
import unnamed.NotificationChannels;
import unnamed.NotificationChannels2;
import unnamed.ObjectEquality;
import unnamed.Preconditions2;
import unnamed.ProjectionCallback;
import unnamed.RecorderFactory;
import unnamed.RoundOutline;
import unnamed.ScaleListener;
import unnamed.SinkTask;
import unnamed.StopCallback;
import unnamed.StringFormat;
import unnamed.SurfaceListener;
import unnamed.SwitchingProvider;
import unnamed.ZoomController;
import unnamed.ZoomGestureListener;

public final class ScreenRecordService extends Service {
    /**
     * Intent extra keys read by onStartCommand; a missing audio or bubble extra counts as true,
     * and a missing result code reads as 0, which fails the RESULT_OK check.
     */
    private static final String EXTRA_AUDIO = "audio";

    private static final String EXTRA_BUBBLE = "bubble";

    private static final String EXTRA_DATA = "data";

    private static final String EXTRA_RESULT_CODE = "resultCode";

    /**
     * Action carried by the notification's Stop intent; onStartCommand sends it to finishRecording
     * instead of starting a capture.
     */
    private static final String STOP_ACTION = "org.renlebex.android.SCREEN_RECORD_STOP";

    private static final int NOTIFICATION_ID = 7411;

    /**
     * Receives the outcome of each start request: null once capture is running, or a readable
     * message when consent was missing or starting failed.
     */
    public static DispatchingLambda statusCallback;

    /**
     * Receives the absolute path of a non-empty recording, or null when stopping failed or nothing
     * usable was written.
     */
    public static StopCallback finishCallback;

    /**
     * Static and volatile so other threads read the current value; it is set only after the
     * recorder has started and is cleared first thing in stopCapture.
     */
    public static volatile boolean recording;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MediaProjection projection;

    public MediaRecorder recorder;

    public VirtualDisplay virtualDisplay;

    public File outputFile;

    /**
     * Recorded width divided by real screen width, so 1 when no downscaling was needed.
     */
    public float previewScale = 1f;

    public volatile List items = EmptyList.INSTANCE;

    public FrameSink frameSink;

    public ZoomController overlay;

    public ComponentArgs flashIndicator;

    /**
     * Posted to the main handler at the end of startCapture and removed again in stopCapture.
     */
    public final DispatchTask2 updateTask = new DispatchTask2(this, 11);

    // Releases the selfie bubble, the flash indicator, the recorder, the
    // virtual display and the projection.
    public void stopCapture() {
        // Cleared before anything is released, so the onDestroy that follows stopSelf sees false
        // and does not run finishRecording a second time.
        recording = false;
        mainHandler.removeCallbacks(updateTask);
        ZoomController overlay = this.overlay;
        if (overlay != null) {
            try {
                // The capture session is closed before its camera device, and each close sits in
                // its own try so one failure still lets the rest of the teardown run.
                CameraCaptureSession session = overlay.session;
                if (session != null) {
                    session.close();
                }
            } catch (Exception exception) {
            }
            overlay.session = null;
            try {
                CameraDevice device = overlay.device;
                if (device != null) {
                    device.close();
                }
            } catch (Exception exception) {
            }
            overlay.device = null;
            HandlerThread cameraThread = overlay.thread;
            if (cameraThread != null) {
                // quitSafely lets camera callbacks already queued on the thread finish before it
                // ends.
                cameraThread.quitSafely();
            }
            overlay.thread = null;
            FrameLayout root = overlay.root;
            if (root != null) {
                try {
                    // removeView throws when the view is no longer attached; the error is dropped
                    // so teardown continues.
                    overlay.windowManager.removeView(root);
                } catch (Exception exception) {
                }
            }
            overlay.root = null;
            overlay.textureView = null;
            overlay.clipLayout = null;
            overlay.background = null;
            overlay.flashButton = null;
            // The shared static slot is cleared only while it still points at this bubble, so a
            // bubble registered there later is left alone.
            if (ZoomController.current == overlay) {
                ZoomController.current = null;
            }
        }
        this.overlay = null;
        ComponentArgs flashIndicator = this.flashIndicator;
        if (flashIndicator != null) {
            // The indicator's animation is cancelled before its label window is removed.
            ValueAnimator animator = (ValueAnimator)flashIndicator.animator;
            if (animator != null) {
                animator.cancel();
            }
            flashIndicator.animator = null;
            TextView label = (TextView)flashIndicator.label;
            if (label != null) {
                try {
                    ((WindowManager)flashIndicator.windowManager).removeView(label);
                } catch (Exception exception) {
                }
            }
            flashIndicator.label = null;
        }
        this.flashIndicator = null;
        try {
            // On the finishRecording path stop has already been called; on a failed start the
            // recorder may never have started, so release is wrapped in a try.
            if (recorder != null) {
                recorder.release();
            }
        } catch (Exception exception) {
        }
        recorder = null;
        // Released before the projection is stopped, since the display was created from it.
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        virtualDisplay = null;
        FrameSink frameSink = this.frameSink;
        if (frameSink != null) {
            // The sink is flagged as stopped and its queued handler work is dropped, so the
            // SinkTask posted next is the only remaining work on that handler.
            frameSink.stopped = true;
            frameSink.handler.removeCallbacksAndMessages(null);
            frameSink.handler.post(new SinkTask(frameSink, 0));
        }
        this.frameSink = null;
        try {
            if (projection != null) {
                // Stopped last, after every consumer of its virtual display is gone.
                projection.stop();
            }
        } catch (Exception exception) {
        }
        projection = null;
    }

    /**
     * Must run before stopCapture, because only MediaRecorder.stop finalizes the MP4; calling
     * release alone would leave the file unusable.
     */
    public void finishRecording() {
        // Nothing was started, or it was already torn down, so the service just ends without
        // reporting a path.
        if (!recording && recorder == null) {
            stopSelf();
            return;
        }
        String path = null;
        try {
            if (recorder != null) {
                recorder.stop();
            }
            File file = outputFile;
            // A path is reported only for a file that exists and has at least one byte.
            if (file != null && file.exists() && file.length() > 0) {
                path = file.getAbsolutePath();
            }
        } catch (Exception exception) {
            // MediaRecorder.stop throws when no valid data reached the encoder; the partial file
            // is deleted and the path stays null.
            File file = outputFile;
            if (file != null) {
                file.delete();
            }
        }
        stopCapture();
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
        // The callback is told only after teardown and stopSelf, so the file is complete and
        // closed when it receives the path.
        StopCallback callback = finishCallback;
        if (callback != null) {
            callback.invoke(path);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Covers the service being destroyed without a Stop action, so the recording is still
        // finalized and reported.
        if (recording) {
            finishRecording();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated like one with no extras, which then fails the consent check
        // below.
        String action = intent != null ? intent.getAction() : null;
        if (ObjectEquality.areEqual(action, STOP_ACTION)) {
            finishRecording();
            return START_NOT_STICKY;
        }
        // A capture is already running; a repeated start request is ignored, and no status is
        // reported for it.
        if (recording) {
            return START_NOT_STICKY;
        }
        int resultCode;
        if (intent != null) {
            resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, 0);
        }
        else {
            resultCode = 0;
        }
        Intent data;
        if (intent != null) {
            data = (Intent)intent.getParcelableExtra(EXTRA_DATA);
        }
        else {
            data = (Intent)null;
        }
        boolean bubble;
        if (intent != null) {
            bubble = intent.getBooleanExtra(EXTRA_BUBBLE, true);
        }
        else {
            bubble = true;
        }
        boolean audio;
        if (intent != null) {
            audio = intent.getBooleanExtra(EXTRA_AUDIO, true);
        }
        else {
            audio = true;
        }
        // Activity.RESULT_OK is -1, so both the default 0 and a cancelled consent dialog land
        // here.
        if (resultCode != Activity.RESULT_OK || data == null) {
            DispatchingLambda callback = statusCallback;
            if (callback != null) {
                callback.invoke("Screen recording was not allowed.");
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            int foregroundTypes;
            // The media projection type applies from API 29; microphone and camera types are added
            // from API 30 only when audio or the bubble are requested.
            if (Build.VERSION.SDK_INT >= 29) {
                foregroundTypes = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
                if (Build.VERSION.SDK_INT >= 30) {
                    if (audio) {
                        foregroundTypes |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
                    }
                    if (bubble) {
                        foregroundTypes |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
                    }
                }
            }
            else {
                foregroundTypes = 0;
            }
            // startForeground has to succeed before getMediaProjection is called, so it runs
            // before startCapture; if it fails, nothing has been acquired yet and only stopSelf is
            // needed.
            Notification notification = buildNotification(false);
            ForegroundCompat.startForeground(this, NOTIFICATION_ID, notification, foregroundTypes);
        } catch (Exception exception) {
            DispatchingLambda callback = statusCallback;
            if (callback != null) {
                callback.invoke("Could not start recording: " + exception.getMessage());
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            startCapture(resultCode, data, bubble, audio);
            DispatchingLambda callback = statusCallback;
            if (callback != null) {
                // null tells the listener capture started without error.
                callback.invoke(null);
            }
            return START_NOT_STICKY;
        } catch (Exception exception) {
            // Whatever startCapture had already acquired is released; every field is null-checked
            // there, so a partial start is handled.
            stopCapture();
            DispatchingLambda callback = statusCallback;
            if (callback != null) {
                callback.invoke("Could not start recording: " + exception.getMessage());
            }
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
    }

    /**
     * Sets up the projection, recorder, frame sink, virtual display and optional bubble, in that
     * order, storing each in a field as soon as it exists so stopCapture can undo a partial start.
     */
    public void startCapture(int resultCode, Intent data, boolean bubble, boolean audio) throws IOException {
        Object systemService = getSystemService("media_projection");
        // getClass throws NullPointerException when the service is unavailable, instead of failing
        // later at the cast.
        systemService.getClass();
        MediaProjectionManager manager = (MediaProjectionManager)systemService;
        MediaProjection projection = manager.getMediaProjection(resultCode, data);
        // When no projection is granted, the message goes to Preconditions2.fail and no field is
        // set.
        if (projection == null) {
            Preconditions2.fail("no screen capture");
            return;
        }
        this.projection = projection;
        DisplayMetrics metrics = new DisplayMetrics();
        Object systemService2 = getSystemService("window");
        systemService2.getClass();
        ((WindowManager)systemService2).getDefaultDisplay().getRealMetrics(metrics);
        // Clamp the long side to 1920 pixels.
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int longSide = Math.max(screenWidth, screenHeight);
        // Example: 1440x3120 has a long side of 3120, giving 1440*1920/3120 = 886 and
        // 3120*1920/3120 = 1920.
        if (longSide > 1920) {
            screenWidth = screenWidth * 1920 / longSide;
            screenHeight = screenHeight * 1920 / longSide;
        }
        // H.264 needs even dimensions.
        screenWidth -= screenWidth % 2;
        // An odd size such as 887 becomes 886; even values are unchanged.
        screenHeight -= screenHeight % 2;
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // Named from a timestamp to the second, for example screen_<yyyyMMdd_HHmmss>.mp4, inside
        // the app's cache directory.
        this.outputFile = new File(getCacheDir(), StringFormat.concat("screen_", timestamp, ".mp4"));
        MediaRecorder recorder;
        // Built through RecorderFactory from API 31, and with the plain constructor below that.
        if (Build.VERSION.SDK_INT >= 31) {
            recorder = RecorderFactory.create(this);
        }
        else {
            recorder = new MediaRecorder();
        }
        MediaRecorder value = recorder;
        this.recorder = value;
        // MediaRecorder needs its sources before the output format, then encoders and sizes, then
        // prepare; reordering these calls throws IllegalStateException.
        if (audio) {
            value.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        value.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        value.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        value.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (audio) {
            value.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            value.setAudioEncodingBitRate(128000);
            value.setAudioSamplingRate(44100);
        }
        value.setVideoSize(screenWidth, screenHeight);
        value.setVideoFrameRate(30);
        value.setVideoEncodingBitRate(6000000);
        value.setOutputFile(outputFile.getAbsolutePath());
        value.prepare();
        // Registered before createVirtualDisplay, which newer Android versions require of a
        // projection.
        projection.registerCallback(new ProjectionCallback(this), mainHandler);
        // Ratio of the recorded width to the real screen width.
        previewScale = (float)screenWidth / metrics.widthPixels;
        // The surface of a SURFACE video source is only valid after prepare.
        Surface surface = value.getSurface();
        surface.getClass();
        // The sink is given the recorder's surface and the recorded size, while the virtual
        // display below draws into the sink's own input surface instead of the recorder's.
        FrameSink frameSink = new FrameSink(screenWidth, screenHeight, surface, new SwitchingProvider(this, 24), new CallbackAdapter(this, 24));
        this.frameSink = frameSink;
        // AUTO_MIRROR mirrors the default display at the downscaled size but with the real
        // density.
        VirtualDisplay display = projection.createVirtualDisplay("trusted-mutuals-screen", screenWidth, screenHeight, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, frameSink.input.getSurface(), null, mainHandler);
        virtualDisplay = display;
        // The flag is set only after start returns, so a failing start leaves recording false for
        // the catch in onStartCommand.
        value.start();
        recording = true;
        if (bubble) {
            ZoomController zoomController = new ZoomController(this);
            // The window is added only when none exists yet and overlay permission is granted;
            // without permission the controller is still stored but shows nothing.
            if (zoomController.root == null && Settings.canDrawOverlays(this)) {
                int size = zoomController.size;
                // TYPE_APPLICATION_OVERLAY is required for overlays from API 26; TYPE_PHONE is
                // used below that.
                int windowType = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                // Not focusable, so key input stays with the app underneath, and free of layout
                // limits so the bubble can be dragged past screen edges.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
                params.gravity = Gravity.TOP | Gravity.START;
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                float density = displayMetrics.density;
                // Start near the bottom-right corner of the screen.
                params.x = displayMetrics.widthPixels - zoomController.size - (int)(16f * density);
                params.y = displayMetrics.heightPixels - zoomController.size - (int)(160f * density);
                TextureView textureView = new TextureView(this);
                RoundOutline outline = new RoundOutline();
                FrameLayout clipLayout = new FrameLayout(this);
                clipLayout.addView(textureView, new FrameLayout.LayoutParams(zoomController.size, zoomController.size));
                clipLayout.setOutlineProvider(outline);
                clipLayout.setClipToOutline(true);
                // Elevations 12, 13 and 14 stack the background, the clipped preview and the
                // button, so the button is drawn on top.
                clipLayout.setElevation(13f);
                View background = new View(this);
                GradientDrawable backgroundShape = new GradientDrawable();
                backgroundShape.setShape(GradientDrawable.OVAL);
                backgroundShape.setColor(Color.TRANSPARENT);
                background.setBackground(backgroundShape);
                background.setOutlineProvider(outline);
                background.setElevation(12f);
                TextView flashButton = new TextView(this);
                flashButton.setText("\u26a1");
                flashButton.setTextSize(16f);
                flashButton.setGravity(Gravity.CENTER);
                flashButton.setTextColor(Color.WHITE);
                GradientDrawable buttonShape = new GradientDrawable();
                buttonShape.setShape(GradientDrawable.OVAL);
                buttonShape.setColor(0xAA000000);
                flashButton.setBackground(buttonShape);
                flashButton.setElevation(14f);
                flashButton.setContentDescription("Selfie light");
                flashButton.setOnClickListener(new ClickAction(zoomController, 2));
                FrameLayout root = new FrameLayout(this);
                root.addView(background, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                int clipSize = zoomController.size;
                root.addView(clipLayout, new FrameLayout.LayoutParams(clipSize, clipSize, Gravity.CENTER));
                // 34dp at the controller's density, for example 102 px at density 3.
                int buttonSize = (int)(34f * zoomController.density);
                root.addView(flashButton, new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.END));
                zoomController.clipLayout = clipLayout;
                zoomController.background = background;
                zoomController.flashButton = flashButton;
                zoomController.layoutParams = params;
                ScaleListener scaleListener = new ScaleListener(zoomController);
                ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this, scaleListener);
                ZoomGestureListener gestureListener = new ZoomGestureListener(zoomController);
                GestureDetector gestureDetector = new GestureDetector(this, gestureListener);
                // Mutable holders that the touch listener keeps between events for the window
                // position and touch point at the start of a gesture; tap starts out true.
                IntRef windowX = new IntRef();
                IntRef windowY = new IntRef();
                FloatRef touchX = new FloatRef();
                FloatRef touchY = new FloatRef();
                BoolRef tap = new BoolRef();
                tap.value = true;
                root.setOnTouchListener(new DragTouchListener(scaleDetector, gestureDetector, windowX, params, windowY, touchX, touchY, tap, zoomController, root));
                textureView.setSurfaceTextureListener(new SurfaceListener(zoomController, 0));
                zoomController.textureView = textureView;
                zoomController.root = root;
                try {
                    // Only after addView succeeds is the bubble published as current and its
                    // camera started.
                    zoomController.windowManager.addView(root, params);
                    ZoomController.current = zoomController;
                    zoomController.start();
                    zoomController.show();
                } catch (Exception exception) {
                    // Clearing root here makes stopCapture skip removeView for a window that was
                    // never added.
                    zoomController.root = null;
                    zoomController.textureView = null;
                }
            }
            overlay = zoomController;
        }
        // Runs whether or not the bubble was created.
        mainHandler.post(updateTask);
    }

    /**
     * attention switches the title and text to a warning that the screen shows black; every other
     * property is the same.
     */
    public Notification buildNotification(boolean attention) {
        NotificationManager manager = (NotificationManager)getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel existing;
            if (manager != null) {
                // The channel is created only if it is missing on API 26 and later; with no
                // NotificationManager, no channel is created.
                existing = NotificationChannels2.getScreenRecordChannel(manager);
            }
            else {
                existing = (NotificationChannel)null;
            }
            if (existing == null && manager != null) {
                NotificationChannels.doNothing();
                manager.createNotificationChannel(NotificationChannels2.createScreenRecordChannel());
            }
        }
        Intent stopIntent = new Intent(this, ScreenRecordService.class).setAction(STOP_ACTION);
        // The Stop intent comes back through onStartCommand with STOP_ACTION; FLAG_IMMUTABLE is
        // mandatory for PendingIntents from API 31.
        PendingIntent stopPending = PendingIntent.getService(this, 1, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent openIntent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent openPending = PendingIntent.getActivity(this, 2, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        CallNotificationBuilder builder = new CallNotificationBuilder(this, "screen_record");
        builder.notification.icon = android.R.drawable.presence_video_online;
        builder.contentTitle = CallNotificationBuilder.limitCharSequenceLength(attention ? "Not sharing!" : "Sharing your screen");
        builder.contentText = CallNotificationBuilder.limitCharSequenceLength(attention ? "This app does not allow its screen to be shared: the recording shows black." : "Truly is recording. Tap Stop to finish.");
        // Rebuilding the notification under the same id does not alert the user again.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.contentIntent = openPending;
        builder.addAction(0, openPending, "Open");
        builder.addAction(0, stopPending, "Stop");
        Notification notification = builder.build();
        notification.getClass();
        return notification;
    }

    public ScreenRecordService() {
        super();
    }
}
