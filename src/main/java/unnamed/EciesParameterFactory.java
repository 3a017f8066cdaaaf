/*
 * Turns a key template's output prefix and its serialized EciesAeadHkdfParams bytes into
 * EciesParameters. It maps the prefix to a variant, then walks the nested proto with one
 * ProtoWireReader per nested message. Finally it turns the DEM template's prefix number into a
 * KeyPrefixType. Unknown fields are skipped at every level, and missing fields keep their zero or
 * empty defaults.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Makes EciesParameters from the EciesAeadHkdfParams proto: kem_params (field 1: curve_type 1,
 * hkdf_hash_type 2, hkdf_salt 11), dem_params (field 2: aead_dem 2, a KeyTemplate with type_url 1,
 * value 2 and output_prefix_type 3) and ec_point_format (field 3).
 */
public final class EciesParameterFactory {
    private EciesParameterFactory() {
    }

    public static KeyTemplateBase fromProto(KeyPrefixType outputPrefix, KeyTypeUrl params) throws GeneralSecurityException {
        EciesVariant variant;
        // CRUNCHY and LEGACY both give the CRUNCHY variant; any other prefix type besides
        // WITH_PREFIX and NO_PREFIX is rejected.
        switch (outputPrefix) {
            case WITH_PREFIX:
                variant = EciesVariant.TINK;
                break;
            case CRUNCHY:
            case LEGACY:
                variant = EciesVariant.CRUNCHY;
                break;
            case NO_PREFIX:
                variant = EciesVariant.NO_PREFIX;
                break;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix);
        }
        int curveType = 0;
        int hashType = 0;
        int pointFormat = 0;
        KeyTypeUrl salt = KeyTypeUrl.EMPTY;
        String demTypeUrl = "";
        KeyTypeUrl demValue = KeyTypeUrl.EMPTY;
        int demPrefix = 0;
        try {
            ProtoWireReader reader = new ProtoWireReader(params);
            // Each tag is (field << 3) | wire type: 10 is field 1 length-delimited, 18 is field 2
            // length-delimited and 24 is field 3 varint. A tag of 0 ends the loop.
            for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                if (tag == 10) {
                    ProtoWireReader kem = new ProtoWireReader(reader.readBytes());
                    for (int kemTag = kem.readTag(); kemTag != 0; kemTag = kem.readTag()) {
                        // Inside kem_params, 8 and 16 are varint fields 1 and 2, and 90 is field
                        // 11 length-delimited (11*8+2 = 90).
                        if (kemTag == 8) {
                            curveType = (int) kem.readVarint();
                        } else if (kemTag == 16) {
                            hashType = (int) kem.readVarint();
                        } else if (kemTag == 90) {
                            salt = kem.readBytes();
                        } else {
                            kem.skipField(kemTag);
                        }
                    }
                } else if (tag == 18) {
                    ProtoWireReader dem = new ProtoWireReader(reader.readBytes());
                    for (int demTag = dem.readTag(); demTag != 0; demTag = dem.readTag()) {
                        // Only aead_dem is read from dem_params. If it appears more than once,
                        // fields from a later copy overwrite earlier ones.
                        if (demTag != 18) {
                            dem.skipField(demTag);
                            continue;
                        }
                        ProtoWireReader template = new ProtoWireReader(dem.readBytes());
                        for (int t = template.readTag(); t != 0; t = template.readTag()) {
                            if (t == 10) {
                                demTypeUrl = new String(template.readBytes().toByteArray(), StandardCharsets.UTF_8);
                            } else if (t == 18) {
                                demValue = template.readBytes();
                            } else if (t == 24) {
                                demPrefix = (int) template.readVarint();
                            } else {
                                template.skipField(t);
                            }
                        }
                    }
                } else if (tag == 24) {
                    pointFormat = (int) reader.readVarint();
                } else {
                    reader.skipField(tag);
                }
            }
        } catch (ProtoParseException e) {
            // Malformed bytes at any nesting level come out as a GeneralSecurityException with the
            // parse error as its cause.
            throw new GeneralSecurityException("Parsing EciesParameters failed: ", e);
        }
        // If output_prefix_type is missing, demPrefix stays 0, which succeeds only if some
        // KeyPrefixType has protoValue 0.
        KeyPrefixType demOutputPrefix = null;
        for (KeyPrefixType type : KeyPrefixType.values()) {
            if (type.protoValue == demPrefix) {
                demOutputPrefix = type;
            }
        }
        if (demOutputPrefix == null) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + demPrefix);
        }
        // Curve, hash and point format are passed on as raw proto numbers; no range check happens
        // here.
        return new EciesParameters(variant, curveType, hashType, pointFormat, salt,
            KeyFields.create(demTypeUrl, demOutputPrefix, demValue));
    }
}
