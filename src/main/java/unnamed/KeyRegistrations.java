/*
 * Holds static HMAC registrations: two factory bindings from HmacKeyValue to MAC primitive types,
 * a legacy key manager for the HMAC type URL, and format and parser registries.
 */
package unnamed;

public abstract class KeyRegistrations {
  public static final PrimitiveFactory primitiveFactoryOne = new PrimitiveFactoryBinding(
      HmacKeyValue.class,
      SecondaryMacPrimitive.class,
      new PayloadCodec(20));
  public static final PrimitiveFactory primitiveFactoryTwo = new PrimitiveFactoryBinding(
      HmacKeyValue.class,
      MacPrimitive.class,
      new PrimitiveFactoryFunction(20));

  static {
    // Static initializers run in textual order, so both factory bindings already exist when the
    // HMAC proto default instance is loaded.
    HmacKeyProto.defaultInstance();
  }

  public static final LegacyKeyManager hmacKeyType = new LegacyKeyManager(
        "type.googleapis.com/google.crypto.tink.HmacKey",
        MacPrimitive.class,
        KeyMaterialKind.SYMMETRIC);
  public static final KeyFormatRegistry keyFormatRegistry = new KeyFormatRegistry();
  public static final KeyParserRegistry keyParserRegistry = new KeyParserRegistry(14);
  public static final FipsCompatibility boringCryptoStatus = FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
