// Stand-in for com.google.mlkit.common.sdkinternal.OptionalModuleUtils (ML Kit common): only the members this app calls.
package com.google.mlkit.common.sdkinternal;

import unnamed.OptionalFeature;

/** The optional Play services modules that ML Kit clients may need. */
public class OptionalModuleUtils {
    public static final OptionalFeature[] EMPTY_FEATURES = new OptionalFeature[0];
    public static final OptionalFeature FEATURE_SMART_REPLY = new OptionalFeature("smart_reply", 1L);

    private OptionalModuleUtils() {
    }
}
