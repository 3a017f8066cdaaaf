package unnamed;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;

import java.util.ArrayList;

import org.renlebex.android.AlarmRingService;
import org.renlebex.android.ScreenRecordService;

/**
 * A task, told apart by kind: 1 fades in a ringing alarm's volume; 11 keeps a screen recording's
 * list of its own overlay areas up to date while it runs.
 */
public final class DispatchTask2 implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A view's area on screen, in recording pixels. */
    private static Rect recordedArea(View view, float scale) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect((int) (location[0] * scale), (int) (location[1] * scale),
                (int) Math.ceil((location[0] + view.getWidth()) * scale),
                (int) Math.ceil((location[1] + view.getHeight()) * scale));
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // Raises a ramped alarm's volume from 0 to full over its ramp seconds, a step a
                // second from the ring's start.
                AlarmRingService service = (AlarmRingService) target;
                MediaPlayer player = service.player;
                AlarmRing alarm = service.alarm;
                if (player == null || alarm == null || alarm.ramp <= 0) {
                    return;
                }
                long elapsed = System.currentTimeMillis() - service.startTime;
                float volume = Math.min(1f, elapsed / (alarm.ramp * 1000f));
                player.setVolume(volume, volume);
                if (volume < 1f) {
                    service.handler.postDelayed(this, 1000L);
                }
                return;
            }
            case 6: {
                // The cancellation listener of a handler-scheduled future (CompositeHandler: first
                // the handler, third the future): a cancel before the run takes the run off the
                // handler.
                CompositeHandler scheduler = (CompositeHandler) target;
                ScheduledFutureState future = (ScheduledFutureState) scheduler.third;
                if (future.completerRef.getAndSet(null) != null) {
                    ((android.os.Handler) scheduler.first).removeCallbacks(future);
                }
                return;
            }
            case 11: {
                ScreenRecordService service = (ScreenRecordService) target;
                if (!ScreenRecordService.recording) {
                    return;
                }
                // The bubble and the warning stay visible over a hidden screen, so the black
                // check leaves their areas out.
                ArrayList areas = new ArrayList();
                float scale = service.previewScale;
                ZoomController overlay = service.overlay;
                if (overlay != null && overlay.root != null) {
                    areas.add(recordedArea(overlay.root, scale));
                }
                ComponentArgs indicator = service.flashIndicator;
                if (indicator != null && indicator.label != null) {
                    areas.add(recordedArea((View) indicator.label, scale));
                }
                service.items = areas;
                service.mainHandler.postDelayed(this, 500L);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
