/*
 * Wraps an IBinder so it can serve as a RemoteInterface, returning the same binder from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteBinderProxy implements RemoteInterface, IInterface {
    public final IBinder binder;

    public RemoteBinderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
