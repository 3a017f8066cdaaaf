package unnamed;

import java.util.Objects;

public final class KeyTemplateHolder extends KeyTemplateBase {
    public final KeyFields key;

    public KeyTemplateHolder(KeyFields key) {
        this.key = key;
    }

    @Override
    public final boolean isCustomPrefix() {
        KeyFields currentKey = key;
        // Any prefix type other than NONE counts as custom.
        return !currentKey.prefixType.equals(KeyPrefixType.NONE);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual;
        if (other instanceof KeyTemplateHolder) {
            KeyFields otherKey = ((KeyTemplateHolder) other).key;
            KeyFields currentKey = key;
            // Equality uses prefixType, typeUrl and typeUrlValue, the same three fields hashCode
            // hashes, so equal holders hash equally.
            if (currentKey.prefixType.equals(otherKey.prefixType)
                && currentKey.typeUrl.equals(otherKey.typeUrl)
                && currentKey.typeUrlValue.equals(otherKey.typeUrlValue)) {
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
        return Objects.hash(key.typeUrl, key.typeUrlValue, key.prefixType);
    }

    @Override
    public final String toString() {
        KeyFields key = this.key;
        // typeUrlValue is left out of the text.
        return "(typeUrl=" + key.typeUrl + ", outputPrefixType=" + key.prefixType + ")";
    }
}
