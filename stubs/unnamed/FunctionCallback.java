// Stand-in for the app functions library's result callback (renamed into package unnamed): one
// function call ends with either a result or a FunctionException.
package unnamed;

import java.util.function.Consumer;

public interface FunctionCallback extends Consumer<Object> {
    void onResult(Object result);

    void onError(FunctionException error);

    @Override
    default void accept(Object result) {
        onResult(result);
    }
}
