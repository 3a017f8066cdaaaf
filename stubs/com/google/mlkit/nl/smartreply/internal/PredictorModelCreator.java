// Stand-in for com.google.mlkit.nl.smartreply.internal.PredictorModelCreator (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

/** Creates the predictor models of smart reply; registered as a component under this type. */
public interface PredictorModelCreator {
    /** A new, not yet loaded model for the language. */
    PredictorModel create(Context context, String language);
}
