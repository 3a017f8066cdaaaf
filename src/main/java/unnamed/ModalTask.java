/*
 * A Runnable that carries a target, a flag and a kind. run handles only kind 4, and any other kind
 * throws. For kind 4 the target is a ScreenRecordService: while it is recording, the task reposts
 * the service's notification built from the flag, then adds or removes a floating label that
 * blinks. The label's window manager, view and animator live in service.flashIndicator.
 * showWarning sets it and hideWarning clears it, so at most one label is on screen.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import org.renlebex.android.ScreenRecordService;

/**
 * A main-thread task with a flag, told apart by kind: 4 tells the user whether the recorded screen
 * is hidden (the notification's text and a blinking label over the screen).
 */
public final class ModalTask implements Runnable {
    /**
     * Posting under a fixed ID replaces the notification already shown under it instead of adding
     * another.
     */
    private static final int SCREEN_RECORD_NOTIFICATION_ID = 7411;

    public final Object target;
    public final boolean flag;
    public final int kind;

    public ModalTask(Object target, boolean flag, int kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                ScreenRecordService service = (ScreenRecordService) target;
                // When recording has stopped, a task that arrives late changes neither the
                // notification nor the label.
                if (!ScreenRecordService.recording) {
                    return;
                }
                // No notification is posted when the service is not available, but the label is
                // still updated.
                NotificationManager manager = service.getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.notify(SCREEN_RECORD_NOTIFICATION_ID, service.buildNotification(flag));
                }
                if (flag) {
                    showWarning(service);
                } else {
                    hideWarning(service);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    private static void showWarning(ScreenRecordService service) {
        // Returns when a label already exists, so it is never added twice. It also returns without
        // overlay permission, because addView would fail.
        if (service.flashIndicator != null || !Settings.canDrawOverlays(service)) {
            return;
        }
        Object systemService = service.getSystemService("window");
        // Throws NullPointerException before the cast if no window service was returned.
        systemService.getClass();
        WindowManager windowManager = (WindowManager) systemService;
        float density = service.getResources().getDisplayMetrics().density;
        TextView label = new TextView(service);
        label.setText("Not sharing!");
        label.setTextSize(14f);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        // 8 dp in pixels; at density 2 that is 16 px top and bottom and 32 px left and right.
        int padding = (int) (8f * density);
        label.setPadding(2 * padding, padding, 2 * padding, padding);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(16f * density);
        shape.setColor(0xDDD32F2F);
        label.setBackground(shape);
        // TYPE_APPLICATION_OVERLAY is required from API 26, and earlier versions use TYPE_PHONE.
        int windowType = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable and not touchable, so keys and touches go to the apps beneath the label.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // 48 dp below the top edge, centred horizontally.
        params.y = (int) (48f * density);
        // If adding fails, nothing is stored, so flashIndicator stays null and a later show tries
        // again.
        try {
            windowManager.addView(label, params);
        } catch (Exception exception) {
            return;
        }
        // Alpha goes from 1 to 0.3 in 600 ms and back, so one blink lasts 1.2 s and repeats until
        // cancelled.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f);
        animator.setDuration(600L);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> label.setAlpha(((Float) animation.getAnimatedValue()).floatValue()));
        ComponentArgs indicator = new ComponentArgs();
        indicator.windowManager = windowManager;
        indicator.label = label;
        indicator.animator = animator;
        // Stored before starting, so hideWarning can always reach the running animator.
        service.flashIndicator = indicator;
        animator.start();
    }

    private static void hideWarning(ScreenRecordService service) {
        ComponentArgs indicator = service.flashIndicator;
        if (indicator == null) {
            return;
        }
        // The animator is cancelled first, so its listener stops writing alpha to a view that is
        // being removed.
        ValueAnimator animator = (ValueAnimator) indicator.animator;
        if (animator != null) {
            animator.cancel();
        }
        indicator.animator = null;
        TextView label = (TextView) indicator.label;
        if (label != null) {
            try {
                ((WindowManager) indicator.windowManager).removeView(label);
            } catch (Exception exception) {
            }
        }
        // Clearing the indicator lets the next showWarning add a fresh label.
        indicator.label = null;
        service.flashIndicator = null;
    }
}
