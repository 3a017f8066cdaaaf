package unnamed;

import android.os.Binder;

import com.google.android.gms.common.api.Status;

/** The receiving side of a Play services status callback: told the status of a finished call. */
public abstract class StatusCallbackStub extends Binder {
    public abstract void onResult(Status status);
}
