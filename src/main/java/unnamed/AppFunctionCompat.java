package unnamed;

import android.app.appfunctions.AppFunctionException;
import android.app.appfunctions.ExecuteAppFunctionResponse;
import android.app.appsearch.GenericDocument;
import android.os.Bundle;

import androidx.appfunctions.PlatformAppFunctionService;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Conversions between the platform's app function types and the app's own. */
public final class AppFunctionCompat {
    private AppFunctionCompat() {
    }

    /** Loads the platform service class before its types are used. */
    public static void prepare() {
        int unused = PlatformAppFunctionService.e;
    }

    public static AppFunctionException toPlatformException(String errorMessage, int errorCode, Bundle extras) {
        return new AppFunctionException(errorCode, errorMessage, extras);
    }

    /** Where a function call of the service runs: the service's main thread. */
    public static Executor executorFor(FunctionService service) {
        return service.getMainExecutor();
    }

    /** The parameters of a call by name; a property holding one value gives that value, else its array. */
    public static Map<String, Object> parametersOf(GenericDocument document) {
        Map<String, Object> parameters = new LinkedHashMap<>();
        if (document == null) {
            return parameters;
        }
        for (String name : document.getPropertyNames()) {
            Object values = document.getProperty(name);
            if (values != null && values.getClass().isArray() && Array.getLength(values) == 1) {
                values = Array.get(values, 0);
            }
            parameters.put(name, values);
        }
        return parameters;
    }

    /** The platform answer holding result under the return value property; a null result holds none. */
    public static ExecuteAppFunctionResponse toPlatformResponse(Object result) {
        GenericDocument.Builder<?> builder = new GenericDocument.Builder<>("", "", "");
        String name = ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE;
        if (result instanceof Boolean) {
            builder.setPropertyBoolean(name, (Boolean) result);
        } else if (result instanceof Double || result instanceof Float) {
            builder.setPropertyDouble(name, ((Number) result).doubleValue());
        } else if (result instanceof Number) {
            builder.setPropertyLong(name, ((Number) result).longValue());
        } else if (result != null) {
            builder.setPropertyString(name, String.valueOf(result));
        }
        return new ExecuteAppFunctionResponse(builder.build());
    }
}
