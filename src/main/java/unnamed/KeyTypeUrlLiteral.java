package unnamed;

/** Byte-string field contents held in a byte array of their own. */
public final class KeyTypeUrlLiteral extends KeyTypeUrl {
    public KeyTypeUrlLiteral(byte[] bytes) {
        super(bytes.clone());
    }
}
