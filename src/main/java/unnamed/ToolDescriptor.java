/*
 * Holds an app function's description, parameters and response as given to the constructor,
 * without checking any of them.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * An app function's description, its parameters and its response.
 */
public class ToolDescriptor implements FunctionMetadata {
    public final String description;
    public final List parameters;
    public final DescriptorInfo response;

    public ToolDescriptor(String description, List parameters, DescriptorInfo response) {
        this.description = description;
        this.parameters = parameters;
        this.response = response;
    }
}
