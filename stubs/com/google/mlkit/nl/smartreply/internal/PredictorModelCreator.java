// Stand-in for com.google.mlkit.nl.smartreply.internal.PredictorModelCreator (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

/** Creates the predictor models of smart reply; registered as a component under this type. */
public interface PredictorModelCreator {
}
