// Stand-in for com.google.mlkit.nl.smartreply.bundled.internal.zze (ML Kit bundled smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.bundled.internal;

import android.content.Context;

import com.google.mlkit.nl.smartreply.internal.PredictorModel;
import com.google.mlkit.nl.smartreply.internal.PredictorModelCreator;

/** The bundled model's PredictorModelCreator, made by zzf. */
public final class zze implements PredictorModelCreator {
    public zze() {
    }

    @Override
    public PredictorModel create(Context context, String language) {
        return new zzd(context, language);
    }
}
