package unnamed;

import com.google.mlkit.genai.prompt.GenerateContentRequest;

/**
 * Generates content for a prompt request; streamCallback, when not null, gets the text as it
 * comes. Answers the response, or COROUTINE_SUSPENDED while it runs.
 */
public interface ContentGenerator {
    Object generate(GenerateContentRequest request, Object streamCallback, boolean recordMetrics, Object continuation);
}
