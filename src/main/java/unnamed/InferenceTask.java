/*
 * Starts one remote call on InferenceService when a future completer is attached. The constructor
 * used picks the call: kind 0 runs inference, and any other kind tokenizes. If the call fails to
 * start, an InferenceFailure is set on the completer and null is returned. If it starts, a
 * cancellation listener is registered on the service's executor and a tag naming the future is
 * returned.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

public final class InferenceTask implements CompleterAttacher {
   public final int kind;
   public final InferenceService service;
   public final InferenceRequest request;
   public final Object input;

   /**
    * This overload sets kind 1, which tokenizes. The overload with the request before the input
    * sets kind 0, which runs inference; the two differ only in parameter order.
    */
   public InferenceTask(InferenceService service, Object inputObjectOrList, InferenceRequest request) {
      this.kind = 1;
      this.service = service;
      this.input = inputObjectOrList;
      this.request = request;
   }

   @Override
   public final Object attachCompleter(FutureCompleter completer) {
      int kind = this.kind;
      String failureResult = null;
      Object input = this.input;
      InferenceService service = this.service;
      InferenceRequest request = this.request;
      switch (kind) {
         case 0: {
            ResultFuture future;
            try {
               future = service.runInference(request.options, input, new InferenceResultCallback(service, completer));
            } catch (RemoteException e) {
               Log.e("", "Failed to run inference.", e);
               completer.setException(InferenceFailure.create(6, e, "Failed to run inference."));
               return failureResult;
            } catch (RuntimeException e) {
               Log.e("", "Failed to run inference.", e);
               completer.setException(InferenceFailure.create(0, e, "Failed to run inference."));
               return failureResult;
            }

            // The listener wraps the started future, with 0 here and 2 on the tokenize path, and
            // runs on service.executor.
            completer.addCancellationListener(new FutureWrapper(future, 0), service.executor);
            return "runInferenceFuture";
         }
         default: {
            TokenCallback callback = new TokenCallback(service, completer, 0);
            ResultFuture future;
            try {
               // tokenize does not declare RemoteException, but the handler below must still catch it
               if (false) {
                  throw (RemoteException) null;
               }
               future = service.tokenize(input, request.options, callback);
            } catch (RemoteException e) {
               Log.e("", "Failed to tokenize the input query.", e);
               // Tokenize failures use the InferenceFailure constructor with 5 as its first
               // argument. They keep the same codes as the inference path: 6 for RemoteException
               // and 0 for RuntimeException.
               completer.setException(new InferenceFailure(5, 6, "Failed to tokenize the input query.", e, null));
               return failureResult;
            } catch (RuntimeException e) {
               Log.e("", "Failed to tokenize the input query.", e);
               completer.setException(new InferenceFailure(5, 0, "Failed to tokenize the input query.", e, null));
               return failureResult;
            }

            completer.addCancellationListener(new FutureWrapper(future, 2), service.executor);
            return "getTokenInfoFuture";
         }
      }
   }

   public InferenceTask(InferenceService service, InferenceRequest request, Object input) {
      this.kind = 0;
      this.service = service;
      this.request = request;
      this.input = input;
   }
}
