/*
 * Binder proxy that passes binder, descriptor and code straight to BaseBinderProxy and adds
 * nothing.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BaseBinderProxy {
    public ServiceBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
