/*
 * Copies the builder's six slots, first through sixth in order, into typed final fields. Each cast
 * throws ClassCastException if a slot holds the wrong type, while a null slot stays null because
 * all the fields are boxed.
 */
package unnamed;

import java.util.List;

/** An inference config, fixed from a kind-17 builder. */
public final class InferenceConfig {
    public final Float temperature;
    public final Integer seed;
    public final Integer topK;
    public final Integer candidateCount;
    public final Integer maxOutputTokens;
    public final List<ModalityRecord> modalities;

    public InferenceConfig(InferenceConfigBuilder builder) {
        this.temperature = (Float) builder.first;
        this.seed = (Integer) builder.second;
        this.topK = (Integer) builder.third;
        this.candidateCount = (Integer) builder.fourth;
        this.maxOutputTokens = (Integer) builder.fifth;
        // This list cast is unchecked, so element types are only verified when a ModalityRecord is
        // read from the list.
        this.modalities = (List<ModalityRecord>) builder.sixth;
    }
}
