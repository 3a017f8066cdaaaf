/*
 * Client-side proxy holding a remote IBinder: transact sends a prepared parcel synchronously,
 * rethrows any exception the remote side wrote into the reply, and recycles both parcels.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class ServiceProxy implements RemoteInterface, IInterface {
   public final IBinder remote;

   public ServiceProxy(IBinder remote) {
      this.remote = remote;
   }
   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final void transact(int code, Parcel data) {
      try {
         Parcel reply = Parcel.obtain();

         try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
         } finally {
            // The data parcel is recycled here, so callers must not reuse it after transact
            // returns or throws.
            data.recycle();
            reply.recycle();
         }

      } catch (Throwable e) {
         throw rethrowUnchecked(e);
      }
   }

   // Lets checked exceptions pass through methods that don't declare them
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
