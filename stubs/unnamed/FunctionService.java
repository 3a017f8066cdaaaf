// Stand-in for the app functions library's AppFunctionService (renamed into package unnamed): the
// bound service the system's assistant calls; only the members this app uses.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.IBinder;

import java.util.function.Consumer;

public abstract class FunctionService extends Service {
    /** The metadata of the functions this service offers. */
    public abstract MetadataProvider resolveInventory();

    /** Runs one function call; the answer or the failure goes to callback (a FunctionCallback). */
    public abstract void onExecuteFunction(FunctionRequest request, CancellationSignal cancellationSignal, Consumer<?> callback);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
