// Stand-in for com.google.mlkit.genai.prompt.Content (ML Kit GenAI prompt): only the members this app calls.
package com.google.mlkit.genai.prompt;

import java.util.List;

/** One turn of a prompt: its parts. */
public final class Content {
    private final List<Part> parts;

    public Content(List<Part> parts) {
        this.parts = parts;
    }

    public List<Part> getParts() {
        return parts;
    }
}
