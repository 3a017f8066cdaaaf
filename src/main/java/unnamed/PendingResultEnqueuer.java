/*
 * Posts a pending API call to the client's manager: the call is wrapped in a runner, tagged with
 * the manager's current sequence value and sent as a message to the manager's handler, while the
 * same result object is returned at once.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PendingResultEnqueuer {
	public static final Set pendingResults = Collections.newSetFromMap(new WeakHashMap());

   public final ApiClient client;

   public PendingResultEnqueuer(ApiClient client) {
      this.client = client;
   }
   
   public final PendingApiCall enqueue(PendingApiCall result) {
   	// The flag is only ever set here, never cleared.
   	result.i = result.i || (Boolean)BasePendingResult.j.get();
      ApiManager manager = client.apiManager;
      ApiCallRunner runner = new ApiCallRunner(result);
      AtomicInteger master = manager.sequence;
      QueuedApiCall call = new QueuedApiCall(runner, master.get(), client);
      Handler handler = manager.handler;
      handler.sendMessage(handler.obtainMessage(4, call));
      return result;
   }
}
