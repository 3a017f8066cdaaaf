package unnamed;

/**
 * ECIES (ECIES-AEAD-HKDF) parameters. curveType, hashType and pointFormat hold the numbers of
 * the proto enums EllipticCurveType, HashType and EcPointFormat; salt is the HKDF salt and
 * demParameters the serialized parameters (KeyFields kind 0) of the AEAD that encrypts the data.
 */
public final class EciesParameters extends KeyTemplateBase {
    public final EciesVariant variant;
    public final int curveType;
    public final int hashType;
    public final int pointFormat;
    public final KeyTypeUrl salt;
    public final KeyFields demParameters;

    public EciesParameters(EciesVariant variant, int curveType, int hashType, int pointFormat, KeyTypeUrl salt,
            KeyFields demParameters) {
        this.variant = variant;
        this.curveType = curveType;
        this.hashType = hashType;
        this.pointFormat = pointFormat;
        this.salt = salt;
        this.demParameters = demParameters;
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != EciesVariant.NO_PREFIX;
    }
}
