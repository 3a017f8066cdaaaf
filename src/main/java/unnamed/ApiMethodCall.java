package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** A Play services API method call whose result is pending: f runs it on the client. */
public abstract class ApiMethodCall extends BasePendingResult {
    public abstract void f(com.google.android.gms.common.internal.a client) throws RemoteException;
}
