// Stand-in for the app functions library's ExecuteAppFunctionRequest (renamed into package unnamed):
// which function to run, in which package, with its parameters by name.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FunctionRequest {
    public final String targetPackageName;
    public final String functionIdentifier;
    public final Map<String, Object> parameters;

    public FunctionRequest(String targetPackageName, String functionIdentifier, Map<String, Object> parameters) {
        this.targetPackageName = targetPackageName;
        this.functionIdentifier = functionIdentifier;
        this.parameters = parameters == null ? Collections.emptyMap() : parameters;
    }

    public String getFunctionIdentifier() {
        return functionIdentifier;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
