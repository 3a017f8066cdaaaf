package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the binder proxies: holds the remote binder, the interface descriptor written at the
 * head of each call, and the proxy's flags.
 */
public class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public BaseBinderProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
