package unnamed;

import android.os.RemoteException;

/** A pending call on the inference service, which can be cancelled. */
public interface ResultFuture {
    void cancel() throws RemoteException;
}
