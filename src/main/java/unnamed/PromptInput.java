package unnamed;

import com.google.mlkit.genai.prompt.GenerateContentRequest;

/** What a prompt call was given: the request and its structured-output schema (null for plain text). */
public final class PromptInput {
    public final GenerateContentRequest request;
    public final Object structuredOutput;

    public PromptInput(GenerateContentRequest request, Object structuredOutput) {
        this.request = request;
        this.structuredOutput = structuredOutput;
    }
}
