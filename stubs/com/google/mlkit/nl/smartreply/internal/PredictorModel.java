// Stand-in for com.google.mlkit.nl.smartreply.internal.PredictorModel (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;

import java.util.List;

/** A smart reply model: loaded by init, freed by release, asked for replies by suggest. */
public interface PredictorModel {
    boolean init() throws MlKitException;

    void release();

    SmartReplySuggestionResult suggest(List inputs, ReplyParams replyParams);
}
