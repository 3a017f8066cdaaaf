package unnamed;

import android.os.IBinder;

/** The compat messenger interface of a Play services binder. */
public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
