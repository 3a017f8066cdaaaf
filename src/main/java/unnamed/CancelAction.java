package unnamed;

import android.os.CancellationSignal;

import androidx.appfunctions.ExtensionAppFunctionService;
import androidx.appfunctions.PlatformAppFunctionService;

public final class CancelAction implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final CancellableTask target;

    public CancelAction(CancellableTask task, int i) {
        this.kind = i;
        this.target = task;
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
