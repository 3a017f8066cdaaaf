// Stand-in for ML Kit GenAI common's GenAiException: only the members this app calls.
package com.google.mlkit.genai.common;

/** A failure reported by an ML Kit GenAI feature. */
public class GenAiException extends Exception {
    public GenAiException(String message, Throwable cause) {
        super(message, cause);
    }
}
