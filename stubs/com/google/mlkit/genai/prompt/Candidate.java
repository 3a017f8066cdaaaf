// Stand-in for com.google.mlkit.genai.prompt.Candidate (ML Kit GenAI prompt): only the members this app calls.
package com.google.mlkit.genai.prompt;

/** One generated answer; its text may be null. */
public final class Candidate {
    private final String text;

    public Candidate(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
