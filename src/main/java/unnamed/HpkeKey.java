package unnamed;

/** An HPKE key, as a hybrid primitive's key. */
public final class HpkeKey {
}
