/*
 * Base for a local Binder service: it registers itself under an interface descriptor and hands
 * each transaction to the subclass's handleTransaction once the caller's interface token matches
 * or the framework has declined the code.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
	public BinderStub(String interfaceDescriptor) {
    	attachInterface(this, interfaceDescriptor);
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above the user range are offered to the system handler first
        if (code <= LAST_CALL_TRANSACTION) {
        	// Throws SecurityException if the caller wrote a different descriptor token, so
        	// subclasses never read data meant for another interface.
        	data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
        	return true;
        }
        return handleTransaction(code, data, reply, flags);
    }
    
    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);
}
