// Stand-in for com.google.mlkit.genai.prompt.GenerateContentResponse (ML Kit GenAI prompt): only the members this app calls.
package com.google.mlkit.genai.prompt;

import java.util.List;

/** The answers generated for a request. */
public final class GenerateContentResponse {
    private final List<Candidate> candidates;

    public GenerateContentResponse(List<Candidate> candidates) {
        this.candidates = candidates;
    }

    public List<Candidate> getCandidates() {
        return candidates;
    }
}
