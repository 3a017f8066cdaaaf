// Stand-in for ML Kit GenAI Prompt's GenerationConfig: only the members this app calls.
package com.google.mlkit.genai.prompt;

/** The configuration of a generation request; it names the model configuration to run on. */
public final class GenerationConfig {
    private final ModelConfig modelConfig;

    public GenerationConfig(ModelConfig modelConfig) {
        this.modelConfig = modelConfig;
    }

    public ModelConfig getModelConfig() {
        return modelConfig;
    }
}
