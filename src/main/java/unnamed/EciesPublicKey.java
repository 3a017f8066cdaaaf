package unnamed;

/**
 * An ECIES public key. For the NIST curves publicPointX and publicPointY are the point's big-endian
 * coordinates; for X25519 publicPointX is the 32-byte key and publicPointY is empty.
 */
public final class EciesPublicKey extends CryptoKey {
    public final EciesParameters parameters;
    public final KeyTypeUrl publicPointX;
    public final KeyTypeUrl publicPointY;
    public final Integer idRequirement;

    public EciesPublicKey(EciesParameters parameters, KeyTypeUrl publicPointX, KeyTypeUrl publicPointY,
            Integer idRequirement) {
        this.parameters = parameters;
        this.publicPointX = publicPointX;
        this.publicPointY = publicPointY;
        this.idRequirement = idRequirement;
    }
}
