/*
 * A binder proxy that passes its binder, string and int straight to its base.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceConnection extends BaseBinderProxy {
    public RemoteServiceConnection(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
