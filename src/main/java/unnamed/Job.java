package unnamed;

import java.util.List;
import java.util.Map;

/**
 * An app function without parameters: its id, empty arguments and its response.
 */
public class Job implements FunctionMetadata {
    public final String id;
    public final EmptyArguments parameters;
    public final ResultSpec response;

    public Job(String id, EmptyArguments parameters, ResultSpec response) {
        this.id = id;
        this.parameters = parameters;
        this.response = response;
    }
}
