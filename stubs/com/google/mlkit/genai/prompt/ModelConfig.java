// Stand-in for ML Kit GenAI Prompt's ModelConfig: only the members this app calls.
package com.google.mlkit.genai.prompt;

/** Which on-device model to run: its release stage and the preference (e.g. speed or quality). */
public final class ModelConfig {
    private final int releaseStage;
    private final int preference;

    public ModelConfig(int releaseStage, int preference) {
        this.releaseStage = releaseStage;
        this.preference = preference;
    }

    public int getReleaseStage() {
        return releaseStage;
    }

    public int getPreference() {
        return preference;
    }
}
