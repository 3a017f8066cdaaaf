/*
 * Holds the key size in bytes and the output-prefix variant for an AES-SIV key, and compares two
 * parameter sets by value. The builder starts with no key size and the NO_PREFIX variant.
 */
package unnamed;

import java.util.Objects;

public final class AesSivParameters extends KeyParameters {
    public final int keySizeBytes;
    public final AesSivVariant variant;

    public AesSivParameters(int i, AesSivVariant variant) {
        this.keySizeBytes = i;
        this.variant = variant;
    }

    public static ParametersBuilder builder() {
        ParametersBuilder builder = new ParametersBuilder(3, false);
        // No default key size is given, so the caller must set one on the builder.
        builder.keySize = null;
        builder.variant = AesSivVariant.NO_PREFIX;
        return builder;
    }

    @Override
    public final boolean hasIdRequirement() {
        // True for every variant except NO_PREFIX, so a null variant also counts as needing an ID.
        return this.variant != AesSivVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesSivParameters)) {
            return false;
        }
        AesSivParameters aesSivParameters = (AesSivParameters) obj;
        return aesSivParameters.keySizeBytes == this.keySizeBytes && aesSivParameters.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // The class object is part of the hash input along with the two fields that equals
        // compares, so equal objects hash alike.
        return Objects.hash(new Object[]{AesSivParameters.class, Integer.valueOf(this.keySizeBytes), this.variant});
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AesSiv Parameters (variant: ");
        stringBuilder.append(this.variant);
        stringBuilder.append(", ");
        return StringHelpers.appendAndBuild(this.keySizeBytes, "-byte key)", stringBuilder);
    }
}
