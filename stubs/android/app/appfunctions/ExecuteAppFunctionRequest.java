// Stand-in for android.app.appfunctions.ExecuteAppFunctionRequest (Android 16 platform, absent from the API 35 jar): only the members this app calls.
package android.app.appfunctions;

import android.app.appsearch.GenericDocument;

/** A call of one app function: the package that offers it, its id and its parameters. */
public final class ExecuteAppFunctionRequest {
    private final String targetPackageName;
    private final String functionIdentifier;
    private final GenericDocument parameters;

    public ExecuteAppFunctionRequest(String targetPackageName, String functionIdentifier, GenericDocument parameters) {
        this.targetPackageName = targetPackageName;
        this.functionIdentifier = functionIdentifier;
        this.parameters = parameters;
    }

    public String getTargetPackageName() {
        return targetPackageName;
    }

    public String getFunctionIdentifier() {
        return functionIdentifier;
    }

    public GenericDocument getParameters() {
        return parameters;
    }
}
