// Stand-in for com.google.mlkit.genai.prompt.PromptPrefix (ML Kit GenAI prompt): only the members this app calls.
package com.google.mlkit.genai.prompt;

/** A prefix put before every prompt of a session. */
public final class PromptPrefix {
    private final String text;

    public PromptPrefix(String text) {
        this.text = text;
    }

    public String getTextString() {
        return text;
    }
}
