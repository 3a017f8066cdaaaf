/*
 * Carries one of two cancellation steps. As a CancellationSignal listener, onCancel calls
 * cancel(null) on the stored task. As a Runnable, run sets the stream update's flag and removes
 * its capture callback from the request's config builder. Each constructor fills only the fields
 * of its own path, so onCancel needs the task constructor, and run needs the stream constructor,
 * which leaves target null.
 */
package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.appfunctions.ExtensionAppFunctionService;
import androidx.appfunctions.PlatformAppFunctionService;

public final class CancelAction implements CancellationSignal.OnCancelListener, Runnable {
    /**
     * For onCancel, 0, 1 and any other value all end in the same cancel(null) call on target.
     */
    public final int kind;
    public final CancellableTask target;

    public CancelAction(CancellableTask task, int i) {
        this.kind = i;
        this.target = task;
    }

    /** Kind 14: a stream update's cancellation (see run). */
    public AtomicBoolean updated;
    public StreamUpdateRequest request;
    public UpdateCaptureCallback callback;

    public CancelAction(AtomicBoolean updated, StreamUpdateRequest request, UpdateCaptureCallback callback, int kind) {
        this.kind = kind;
        this.target = null;
        this.updated = updated;
        this.request = request;
        this.callback = callback;
    }

    /** Kind 14: marks the stream update done and takes its capture callback off the request. */
    @Override
    public final void run() {
        updated.set(true);
        request.configBuilder.removeRepeatingCallback(callback);
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        int i = this.kind;
        CancellableTask cancellableTask = this.target;
        switch (i) {
            case 0:
                cancellableTask.cancel(null);
                return;
            case 1:
                int i2 = ExtensionAppFunctionService.e;
                cancellableTask.cancel(null);
                return;
            default:
                int i3 = PlatformAppFunctionService.e;
                cancellableTask.cancel(null);
                return;
        }
    }
}
