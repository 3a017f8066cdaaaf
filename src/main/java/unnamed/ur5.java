package unnamed;

/** Byte-string field contents (SettingsMessage's payload); b is the empty one. */
public final class ur5 extends KeyTypeUrl {
    public static final ur5 b = new ur5(new byte[0]);

    public ur5(byte[] bytes) {
        super(bytes.clone());
    }
}
