// Stand-in for com.google.mlkit.genai.prompt.GenerateContentRequest (ML Kit GenAI prompt): only the members this app calls.
package com.google.mlkit.genai.prompt;

import java.util.List;

/** A generation request: the contents, an optional prefix and the sampling settings (null when unset). */
public final class GenerateContentRequest {
    private final List<Content> contents;
    private final PromptPrefix promptPrefix;
    private final Float temperature;
    private final Integer seed;
    private final Integer topK;
    private final Integer candidateCount;
    private final Integer maxOutputTokens;

    public GenerateContentRequest(List<Content> contents, PromptPrefix promptPrefix, Float temperature, Integer seed, Integer topK,
            Integer candidateCount, Integer maxOutputTokens) {
        this.contents = contents;
        this.promptPrefix = promptPrefix;
        this.temperature = temperature;
        this.seed = seed;
        this.topK = topK;
        this.candidateCount = candidateCount;
        this.maxOutputTokens = maxOutputTokens;
    }

    public List<Content> getContents() {
        return contents;
    }

    public PromptPrefix getPromptPrefix() {
        return promptPrefix;
    }

    public Float getTemperature() {
        return temperature;
    }

    public Integer getSeed() {
        return seed;
    }

    public Integer getTopK() {
        return topK;
    }

    public Integer getCandidateCount() {
        return candidateCount;
    }

    public Integer getMaxOutputTokens() {
        return maxOutputTokens;
    }
}
