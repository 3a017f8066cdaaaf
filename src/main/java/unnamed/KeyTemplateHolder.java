/*
 * Value wrapper around a key's fields that compares and hashes by all three fields. It reports an
 * ID requirement whenever the output prefix type is anything other than no prefix.
 */
package unnamed;

import java.util.Objects;

public final class KeyTemplateHolder extends KeyTemplateBase {
    public final KeyFields key;

    public KeyTemplateHolder(KeyFields key) {
        this.key = key;
    }

    @Override
    public final boolean hasIdRequirement() {
        KeyFields currentKey = key;
        return !currentKey.tertiary.equals(KeyPrefixType.NO_PREFIX);
    }

    /**
     * Equality requires the other object to be a holder whose tertiary, secondary and primary
     * fields are all equal. hashCode uses the same three fields, so equal holders hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        boolean isEqual;
        if (other instanceof KeyTemplateHolder) {
            KeyFields otherKey = ((KeyTemplateHolder) other).key;
            KeyFields currentKey = key;
            if (currentKey.tertiary.equals(otherKey.tertiary)
                && currentKey.secondary.equals(otherKey.secondary)
                && currentKey.primary.equals(otherKey.primary)) {
                isEqual = true;
            } else {
                isEqual = false;
            }
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key.secondary, key.primary, key.tertiary);
    }

    @Override
    public final String toString() {
        KeyFields key = this.key;
        // Only the secondary and tertiary fields are printed; the primary field is left out of the
        // text.
        return "(typeUrl=" + key.secondary + ", outputPrefixType=" + key.tertiary + ")";
    }
}
