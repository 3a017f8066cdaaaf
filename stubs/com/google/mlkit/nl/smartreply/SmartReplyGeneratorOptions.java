// Stand-in for com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Options of a smart reply generator: the language of its model. */
public class SmartReplyGeneratorOptions {
    private SmartReplyGeneratorOptions() {
    }

    /** A model language tag. */
    @Retention(RetentionPolicy.CLASS)
    public @interface ModelLanguage {
    }
}
