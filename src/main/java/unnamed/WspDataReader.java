/*
 * Sequential reader over a byte array for a compact header encoding: variable-length integers,
 * length-prefixed values, null-terminated text and content-type headers. All reads share the
 * position cursor and move it forward; only the text scan checks the end of the array, so callers
 * must know enough bytes remain. readContentType is built from the smaller readers, and decoding
 * text with a given charset is passed to MmsParser.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WspDataReader {
    public final byte[] data;
    /**
     * Index of the next byte to read; every read method advances it.
     */
    public int position = 0;

    /**
     * Starts with a zero-filled buffer of the given size, read from index 0.
     */
    public WspDataReader(int size) {
        this.data = new byte[size];
        this.position = 0;
    }

    public WspDataReader(byte[] data) {
        // Keeps a reference to the given array, so later changes to it are seen by reads.
        this.data = data;
    }

    public int readByte() {
        byte[] bytes = this.data;
        int i = this.position;
        this.position = i + 1;
        // Masking to 0..255 stops bytes above 0x7F from sign-extending; e.g. a stored -1 reads as
        // 255.
        return bytes[i] & 255;
    }

    public int peekByte() {
        // Same as readByte without moving position; callers use it to pick an encoding from the
        // first byte.
        return this.data[this.position] & 255;
    }

    public long readUintVar() {
        long result = 0;
        int i;
        do {
            i = readByte();
            // Seven bits per byte, most significant first, while the top bit says another byte
            // follows; e.g. 0x81 0x00 gives (1 << 7) | 0 = 128.
            result = (result << 7) | (i & 0x7f);
        } while ((i & 0x80) != 0);
        return result;
    }

    public long readMultiOctetInteger() {
        // A length byte, then that many bytes big-endian; e.g. 02 01 00 gives 256, and a length of
        // 0 returns 0 reading nothing more.
        int length = readByte();
        long result = 0;
        for (int i = 0; i < length; i++) {
            result = (result << 8) | readByte();
        }
        return result;
    }

    public long readUintValue() {
        // A byte of 128 or more is a one-byte value held in its low seven bits (0x83 gives 3); a
        // lower byte is taken as the length of a multi-octet integer.
        return (peekByte() >= 128) ? (readByte() & 0x7f) : readMultiOctetInteger();
    }

    public int readValueLength() {
        int firstByte = readByte();
        // Values below 31 are the length itself; otherwise a uintvar is read starting at the next
        // byte.
        return (firstByte < 31) ? firstByte : (int) readUintVar();
    }

    public byte[] readNullTerminatedBytes() {
        // A leading 127 or 34 is a marker byte, not part of the text, so it is stepped over.
        if (peekByte() == 127 || peekByte() == 34) {
            this.position++;
        }
        byte[] all = this.data;
        int start = this.position;
        while (this.position < all.length && all[this.position] != 0) {
            this.position++;
        }
        byte[] substring = ArrayUtils.copyRange(all, start, this.position);
        // The terminating zero is consumed only when one was found; text that runs to the end of
        // the array stops there.
        if (this.position < all.length) this.position++;
        return substring;
    }

    public String readTextString() {
        // ISO-8859-1 maps each byte to one char, so any byte sequence decodes.
        return new String(readNullTerminatedBytes(), Charsets.ISO_8859_1);
    }

    public String readEncodedString() {
        String result;
        // Below 32 starts the length-prefixed form: length, charset value, then text. Position is
        // then set to the end of the declared length, skipping anything after the text within the
        // value. Otherwise the bytes are plain text decoded as UTF-8.
        if (peekByte() < 32) {
            int len = readValueLength();
            int end = this.position + len;
            int charset = (int) readUintValue();
            byte[] bytes = readNullTerminatedBytes();
            this.position = end;
            result = MmsParser.decodeString(bytes, charset);
        } else {
            result = new String(readNullTerminatedBytes(), Charsets.UTF_8);
        }
        return result;
    }

    public void skipParameter() {
        int next = peekByte();
        // Skips one value in whichever of the three forms it has: a one-byte short integer, a
        // length-prefixed block, or null-terminated text.
        if (next >= 128) {
            this.position++;
        } else if (next < 32) {
            int len = readValueLength();
            this.position += len;
        } else {
            readNullTerminatedBytes();
        }
    }

    public Pair2 readContentType() {
        // Map keys; every recognised parameter spelling, binary or textual, is folded onto these
        // four.
        Integer PARAM_FILENAME = 151;
        Integer PARAM_START = 138;
        Integer PARAM_TYPE = 137;
        Integer PARAM_CHARSET = 129;
        Map parameters = new HashMap<>();
        int firstToken = peekByte();

        // The first byte tells the three forms apart: 128 and up is a well-known type code, 32 to
        // 127 starts a text type, and below 32 is a length-prefixed general form; only that last
        // form fills parameters.
        if (firstToken >= 128) {
            int code = readByte() & 0x7f;
            String type = "application/octet-stream";
            // Codes below 64 index CONTENT_TYPES and anything higher falls back to
            // application/octet-stream; e.g. 0x83 gives code 3 and CONTENT_TYPES[3].
            if (code >= 0 && code < 64) {
                type = MmsParser.CONTENT_TYPES[code];
            }
            return new Pair2(type, parameters);
        } else if (firstToken >= 32) {
            String media = readTextString();
            return new Pair2(media, parameters);
        } else {
            int typeListLen = readValueLength();
            // End of the whole value, bounding the parameter loop and restoring position when it
            // finishes.
            int typeListEnd = this.position + typeListLen;
            String media;
            if (peekByte() >= 128) {
                int code = readByte() & 0x7f;
                String type = "application/octet-stream";
                if (code >= 0 && code < 64) {
                    type = MmsParser.CONTENT_TYPES[code];
                }
                media = type;
            } else if (peekByte() < 32) {
                // A short length byte here introduces a multi-octet type code, looked up in the
                // same table.
                int wellKnownCode = (int) readMultiOctetInteger();
                String type = "application/octet-stream";
                if (wellKnownCode >= 0 && wellKnownCode < 64) {
                    type = MmsParser.CONTENT_TYPES[wellKnownCode];
                }
                media = type;
            } else {
                media = readTextString();
            }

            // A parameter starts with a one-byte token of 128 or more, a long-integer token below
            // 32, or a text name from 32 to 127.
            while (this.position < typeListEnd) {
                int pToken = peekByte();
                if (pToken >= 128) {
                    this.position++;
                    switch (pToken) {
                        case 129: {
                            int charsetVal;
                            // Charset comes either as text, converted to its number by charsetMib,
                            // or as an integer.
                            if (peekByte() >= 32 && peekByte() < 128) {
                                charsetVal = charsetMib(readTextString());
                            } else {
                                charsetVal = (int) readUintValue();
                            }
                            parameters.put(PARAM_CHARSET, charsetVal);
                            break;
                        }
                        case 133:
                        case 134: {
                            // A value below 32 is length-prefixed with its own charset; otherwise
                            // it is plain text.
                            String name = peekByte() < 32 ? readEncodedString() : readTextString();
                            parameters.put(PARAM_FILENAME, name);
                            break;
                        }
                        case 137:
                        case 131: {
                            String typeVal;
                            if (peekByte() >= 128) {
                                int code = readByte() & 0x7f;
                                typeVal = "application/octet-stream";
                                if (code >= 0 && code < 64) {
                                    typeVal = MmsParser.CONTENT_TYPES[code];
                                }
                            } else if (peekByte() < 32) {
                                // At a byte below 32 readUintValue reads a length byte and that
                                // many bytes.
                                int code = (int) readUintValue();
                                typeVal = "application/octet-stream";
                                if (code >= 0 && code < 64) {
                                    typeVal = MmsParser.CONTENT_TYPES[code];
                                }
                            } else {
                                typeVal = readTextString();
                            }
                            parameters.put(PARAM_TYPE, typeVal);
                            break;
                        }
                        case 152:
                        case 151:
                            String nameVal = peekByte() < 32 ? readEncodedString() : readTextString();
                            parameters.put(PARAM_FILENAME, nameVal);
                            break;
                        case 153:
                        case 138:
                            String startVal = readTextString();
                            parameters.put(PARAM_START, startVal);
                            break;
                        default:
                            // Unhandled tokens are skipped by the shape of their value, so later
                            // parameters stay aligned.
                            skipParameter();
                            break;
                    }
                } else if (pToken < 32) {
                    // The numeric parameter token is read and dropped, then its value is skipped.
                    long value = readMultiOctetInteger();
                    skipParameter();
                } else {
                    String paramName = readTextString();
                    String lowerName = paramName.toLowerCase(Locale.ROOT);
                    String val = null;
                    // Only text values are kept; a binary value for a textual name is skipped and
                    // the name ignored, as are names not in the switch below.
                    if (peekByte() < 128 && peekByte() >= 32) {
                        val = readTextString();
                    } else {
                        skipParameter();
                    }
                    if (val != null) {
                        switch (lowerName) {
                            case "filename":
                                parameters.put(PARAM_FILENAME, val);
                                break;
                            case "name":
                                parameters.put(PARAM_FILENAME, val);
                                break;
                            case "type":
                                parameters.put(PARAM_TYPE, val);
                                break;
                            case "start":
                                parameters.put(PARAM_START, val);
                                break;
                            case "charset":
                                parameters.put(PARAM_CHARSET, charsetMib(val));
                                break;
                        }
                    }
                }
            }
            // Jumping to typeListEnd drops bytes left unread and undoes reads past the value's
            // end, so the next field starts in the right place.
            this.position = typeListEnd;
            return new Pair2(media, parameters);
        }
    }

    /** The MIBenum of a charset given by name; UTF-8's (106) for a name not listed. */
    private static int charsetMib(String name) {
        switch (name.toLowerCase(Locale.ROOT)) {
            case "us-ascii":
                return 3;
            case "iso-8859-1":
                return 4;
            case "utf-16":
                return 1015;
            default:
                return 106;
        }
    }
}
