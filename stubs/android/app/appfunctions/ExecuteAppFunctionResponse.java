// Stand-in for android.app.appfunctions.ExecuteAppFunctionResponse (Android 16 platform, absent from the API 35 jar): only the members this app calls.
package android.app.appfunctions;

import android.app.appsearch.GenericDocument;

/** The answer of one app function call: its result, under PROPERTY_RETURN_VALUE of the document. */
public final class ExecuteAppFunctionResponse {
    public static final String PROPERTY_RETURN_VALUE = "androidAppfunctionsReturnValue";

    private final GenericDocument resultDocument;

    public ExecuteAppFunctionResponse(GenericDocument resultDocument) {
        this.resultDocument = resultDocument;
    }

    public GenericDocument getResultDocument() {
        return resultDocument;
    }
}
