/*
 * Identifies a model or store by its name alone. equals and hashCode both use only the name, so
 * keys built separately from the same string match as map keys.
 */
package unnamed;

/** Names one ML Kit model or shared store; equal when the names are. */
public final class ModelKey {
    public final String name;

    public ModelKey(String name) {
        this.name = name;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelKey && ((ModelKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public static final class Builder {
        private final String name;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * Each call makes a new key, and equal names give equal keys.
         */
        public ModelKey build() {
            return new ModelKey(name);
        }
    }
}
