package unnamed;

import java.time.Duration;

/** Told of each step of a prompt session: create, inference, token count and close, and their failures. */
public interface PromptCallbacks {
    void onInferenceError(int code, int status);

    void onInferenceResponse(PermissionRequest baseRecord, Object input, Object output);

    void onCountTokensError(int code, Object input, int status);

    void onCountTokensFailure(int code, int status);

    void onInferenceFailure(int code, Object input, int status);

    void onCountTokensResponse(PermissionRequest baseRecord, Object input, int tokenCount, Duration duration);

    void requestCreate();

    void requestClose();

    /** A canonical status code (0-16) as is; any other value is 2, unknown. */
    static int toStatusCode(int status) {
        return status >= 0 && status <= 16 ? status : 2;
    }
}
