package unnamed;

/** What an HMAC key puts in front of its tags. */
public enum MacVariant {
    /** 0x01 and the 4-byte key id. */
    TINK,
    /** 0x00 and the key id. */
    CRUNCHY,
    /** 0x00 and the key id; a 0x00 byte is appended to the data before computing the tag. */
    LEGACY,
    /** Nothing. */
    NO_PREFIX
}
