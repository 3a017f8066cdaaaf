/*
 * Byte string backed directly by a byte array starting at offset zero, with a cached hash where
 * zero means not yet computed. equals first compares sizes, then uses the cached hashes to reject
 * strings that differ, and only then compares the bytes one by one. Comparisons with other
 * byte-string types are handed to the other object's equals.
 */
package unnamed;

import java.util.Iterator;

public class LiteralByteString extends ByteStringBase {
    /** The empty byte string. */
    public static final LiteralByteString EMPTY = new LiteralByteString(ProtoUtils.EMPTY_BYTES);

    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // A hash of 0 marks the hash as not computed; the getClass call rejects a null array.
        this.hash = 0;
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override  // unnamed.ByteStringBase
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override  // unnamed.ByteStringBase
    public void copyTo(byte[] target, int sourceLength) {
        byte[] source = this.bytes;
        // Copies the first sourceLength bytes into the start of target, and throws if sourceLength
        // is larger than either array.
        System.arraycopy(source, 0, target, 0, sourceLength);
    }

    @Override
    public final boolean equals(Object other) {
        if(other != this) {
            if(other instanceof ByteStringBase && this.size() == ((ByteStringBase)other).size()) {
                if(this.size() == 0) {
                    return true;
                }
                if(other instanceof LiteralByteString) {
                    LiteralByteString byteString = (LiteralByteString)other;
                    // Cached hash codes; zero means not yet computed
                    int thisHash = this.hash;
                    int otherHash = byteString.hash;
                    // Different hashes prove the strings are unequal only when both hashes are
                    // computed. If either hash is zero, the bytes must be compared; if both are
                    // known and differ, control falls through to return false.
                    if(thisHash == 0 || otherHash == 0 || thisHash == otherHash) {
                        int size = this.size();
                        if(size <= byteString.size()) {
                            if(size > byteString.size()) {
                                StringBuilder message = StringFormat.buildMessage(size, "Ran off end of other: 0, ", ", ");
                                message.append(byteString.size());
                                throw new IllegalArgumentException(message.toString());
                            }
                            byte[] otherbytes = byteString.bytes;
                            int otherOffsetAligned = byteString.getOffset();
                            // Both arrays are indexed from their getOffset values, so the loop
                            // stays correct if getOffset returns a non-zero start.
                            for(int offset = this.getOffset(); offset < this.getOffset() + size; ++offset) {
                                if(this.bytes[offset] != otherbytes[otherOffsetAligned]) {
                                    return false;
                                }
                                ++otherOffsetAligned;
                            }
                            return true;
                        }
                        Iterators.checkRange(size, this.size());
                        return false;
                    }
                }
                else {
                    // Other byte-string types decide equality themselves, which keeps the
                    // comparison symmetric.
                    return other.equals(this);
                }
            }
            return false;
        }
        return true;
    }

    public int getOffset() {
        return 0;
    }

    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final Iterator iterator() {
        return new ByteStringIterator(this);
    }

    @Override  // unnamed.ByteStringBase
    public int size() {
        return this.bytes.length;
    }
}
