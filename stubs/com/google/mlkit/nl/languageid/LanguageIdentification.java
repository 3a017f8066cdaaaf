// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentification (ML Kit language id): only the members this app calls.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Tasks;

/**
 * Makes language identifiers. The real identifier is an on-device model; the stand-in uses a rule
 * of its own: a text whose letters are mostly basic Latin is "en", any other text "und".
 */
public class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier() {
            private volatile boolean closed;

            @Override
            public com.google.android.gms.tasks.Task<String> identifyLanguage(String text) {
                if (closed) {
                    return Tasks.forException(new IllegalStateException("LanguageIdentifier has been closed"));
                }
                int latin = 0;
                int other = 0;
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                        latin++;
                    } else if (Character.isLetter(c)) {
                        other++;
                    }
                }
                return Tasks.forResult(latin > 0 && latin >= 4 * other ? "en" : "und");
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
