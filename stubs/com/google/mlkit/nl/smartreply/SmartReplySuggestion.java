// Stand-in for com.google.mlkit.nl.smartreply.SmartReplySuggestion (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply;

/** One suggested reply and the model's confidence in it. */
public class SmartReplySuggestion {
    private final String text;
    private final float confidence;

    public SmartReplySuggestion(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public String getText() {
        return text;
    }
}
