// Stand-in for com.google.mlkit.genai.prompt.Part (ML Kit GenAI prompt): only the members this app calls.
package com.google.mlkit.genai.prompt;

/** One part of a prompt's content: text or an image. */
public interface Part {
}
