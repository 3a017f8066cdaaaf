package unnamed;

/** A key that hands out the key material a primitive is made from. */
public abstract class KeySource extends CryptoKey {
    public abstract KeyMaterial getKey();
}
