// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentifier (ML Kit language id): only the members this app calls.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

/** Tells the language of a text as a BCP-47 tag, "und" when it cannot tell. */
public interface LanguageIdentifier {
    Task<String> identifyLanguage(String text);

    void close();
}
