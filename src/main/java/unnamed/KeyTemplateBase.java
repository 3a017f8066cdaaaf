package unnamed;

/** The parameters of a key type, without key material: what a new key of that type looks like. */
public abstract class KeyTemplateBase {
    /** True when keys made from these parameters carry an id, because their output is prefixed. */
    public abstract boolean hasIdRequirement();
}
