/*
 * Bridges a platform app function call to the app's service. run converts the platform request
 * into a FunctionRequest and hands the service the caller's cancellation signal. It then routes
 * the service's result or error through AppFunctionCompat back to the platform's OutcomeReceiver.
 */
package unnamed;

import android.app.appfunctions.AppFunctionException;
import android.app.appfunctions.ExecuteAppFunctionRequest;
import android.app.appfunctions.ExecuteAppFunctionResponse;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

/**
 * Kind 1 runs one platform app function call on the service: the platform request becomes the
 * app's FunctionRequest, and the service's result or failure goes back to the platform callback.
 */
public final class ExecuteFunctionTask implements Runnable {
    public final FunctionService service;
    public final ExecuteAppFunctionRequest request;
    public final Object function;
    public final CancellationSignal cancellationSignal;
    public final String callingPackage;
    public final OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException> callback;
    public final int kind;

    public ExecuteFunctionTask(FunctionService service, ExecuteAppFunctionRequest request, Object function,
            CancellationSignal cancellationSignal, String callingPackage,
            OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException> callback, int kind) {
        this.service = service;
        this.request = request;
        this.function = function;
        this.cancellationSignal = cancellationSignal;
        this.callingPackage = callingPackage;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 has work; any other kind throws before the service is reached, and the
        // platform callback gets no answer.
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        // Only the target package, the function identifier and the converted parameters are
        // carried into the app-side request.
        FunctionRequest call = new FunctionRequest(request.getTargetPackageName(), request.getFunctionIdentifier(),
                AppFunctionCompat.parametersOf(request.getParameters()));
        // The service gets the platform's own cancellation signal, so a cancel by the caller
        // reaches the running function.
        service.onExecuteFunction(call, cancellationSignal, new FunctionCallback() {
            @Override
            public void onResult(Object result) {
                callback.onResult(AppFunctionCompat.toPlatformResponse(result));
            }

            @Override
            public void onError(FunctionException error) {
                // The platform exception is rebuilt from the message and errorCode with an empty
                // extras bundle, so the original exception object itself is not passed on.
                callback.onError(AppFunctionCompat.toPlatformException(error.getMessage(), error.errorCode, Bundle.EMPTY));
            }
        });
    }
}
