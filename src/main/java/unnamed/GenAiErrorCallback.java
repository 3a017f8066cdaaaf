/*
 * Callback interface whose single onError method receives a GenAiException.
 */
package unnamed;

import com.google.mlkit.genai.common.GenAiException;

public interface GenAiErrorCallback {
    void onError(GenAiException e);
}
