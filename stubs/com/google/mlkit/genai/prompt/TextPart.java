// Stand-in for com.google.mlkit.genai.prompt.TextPart (ML Kit GenAI prompt): only the members this app calls.
package com.google.mlkit.genai.prompt;

/** A text part of a prompt. */
public final class TextPart implements Part {
    private final String text;

    public TextPart(String text) {
        this.text = text;
    }

    public String getTextString() {
        return text;
    }
}
