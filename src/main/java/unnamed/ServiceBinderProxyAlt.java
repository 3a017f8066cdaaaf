/*
 * Passes binder, descriptor and code unchanged to BaseBinderProxy, with no behavior of its own.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxyAlt extends BaseBinderProxy {
    public ServiceBinderProxyAlt(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
