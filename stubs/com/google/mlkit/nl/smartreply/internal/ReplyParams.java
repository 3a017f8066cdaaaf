// Stand-in for com.google.mlkit.nl.smartreply.internal.ReplyParams (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

/** What a suggestion call asks of the model: at most this many replies. */
public final class ReplyParams {
    public final int numberOfSuggestions;

    public ReplyParams(int numberOfSuggestions) {
        this.numberOfSuggestions = numberOfSuggestions;
    }
}
