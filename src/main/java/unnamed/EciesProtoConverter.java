package unnamed;

import java.security.GeneralSecurityException;

/** Writes ECIES keys in their proto form. */
public final class EciesProtoConverter {
    private EciesProtoConverter() {
    }

    /**
     * The EciesAeadHkdfPublicKey proto: version 0 (field 1, left out as the default), params
     * (field 2), x (field 3) and y (field 4). The params hold the KEM params (curve, HKDF hash,
     * HKDF salt), the DEM params (the AEAD's key template) and the point format.
     */
    public static ProtoWireWriter toPublicKeyProto(EciesPublicKey key) {
        EciesParameters parameters = key.parameters;
        ProtoWireWriter kemParams = new ProtoWireWriter()
            .uint32(1, parameters.curveType)
            .uint32(2, parameters.hashType)
            .bytes(11, parameters.salt);
        ProtoWireWriter demParams = new ProtoWireWriter()
            .message(2, parameters.demParameters.toKeyTemplate());
        ProtoWireWriter params = new ProtoWireWriter()
            .message(1, kemParams)
            .message(2, demParams)
            .uint32(3, parameters.pointFormat);
        return new ProtoWireWriter()
            .message(2, params)
            .bytes(3, key.publicPointX)
            .bytes(4, key.publicPointY);
    }

    /** The output prefix type that stands for the variant in the serialized key. */
    public static KeyPrefixType toPrefixType(EciesVariant variant) throws GeneralSecurityException {
        switch (variant) {
            case TINK:
                return KeyPrefixType.WITH_PREFIX;
            case CRUNCHY:
                return KeyPrefixType.CRUNCHY;
            case NO_PREFIX:
                return KeyPrefixType.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
